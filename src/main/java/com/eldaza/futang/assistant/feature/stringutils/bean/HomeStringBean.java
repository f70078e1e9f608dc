/*
 * Public-field holder of three strings, name, title and value, with no logic.
 */
package com.eldaza.futang.assistant.feature.stringutils.bean;

public class HomeStringBean {

    public String name;
    public String title;
    public String value;

}
