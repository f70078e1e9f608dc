/*
 * Stand-in for the old support library's Fragment, for the compiler only: AndPermission 2.0.0-rc4
 * (served and used as it is) has with(android.support.v4.app.Fragment) overloads, and javac must
 * see the type to choose with(Activity). Nothing creates or uses it at run time.
 */
package android.support.v4.app;

public class Fragment {
}
