/*
 * Thin wrapper over StringBuilder whose append returns this, so calls chain from builder(start) to
 * toString.
 */
package com.zallevia.spingame.util;

/**
 * Chains appended values into one text, read back with toString().
 */
public class TextBuilder {
    public final StringBuilder text;

    public TextBuilder(String start) {
        this.text = new StringBuilder(start);
    }

    public static TextBuilder builder(String start) {
        return new TextBuilder(start);
    }

    public TextBuilder append(Object value) {
        // StringBuilder.append(Object) writes String.valueOf(value), so a null value appends the
        // text null.
        text.append(value);
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
