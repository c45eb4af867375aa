package com.synevo.allinone.Java_Classes;

/**
 * One row of the language picker: the language's name as shown to the user.
 */
public class Lang_item {
    private String title;

    public Lang_item(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
