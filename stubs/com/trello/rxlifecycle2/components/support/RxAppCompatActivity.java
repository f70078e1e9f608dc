/*
 * Stand-in for rxlifecycle2's RxAppCompatActivity: the served rxlifecycle2 is built on the old
 * support library, so this name hands on to rxlifecycle3's AndroidX version of the same class.
 */
package com.trello.rxlifecycle2.components.support;

public abstract class RxAppCompatActivity extends com.trello.rxlifecycle3.components.support.RxAppCompatActivity {
}
