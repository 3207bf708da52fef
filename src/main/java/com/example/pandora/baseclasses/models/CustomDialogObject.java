/*
 * Serializable holder for the title, texts, button label, image, tick and back flag of a custom
 * dialog. Callers fill it through setters and read it back through the matching getters, and
 * because it is Serializable it can be passed whole between components.
 */
package com.example.pandora.baseclasses.models;

import java.io.Serializable;

/*Content shown in a custom dialog*/

public class CustomDialogObject implements Serializable {
    /**
     * Unset strings stay null and both ints stay 0 until a setter changes them, so readers get
     * null or 0 for anything not provided.
     */
    String title = null;
    String content = null;
    String subContent = null;
    String buttonText = null;
    int image = 0;
    int tick = 0;
    boolean backEnable = false;

    public boolean isBackEnable() {
        return backEnable;
    }

    public void setBackEnable(boolean backEnable) {
        this.backEnable = backEnable;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getSubContent() {
        return subContent;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public int getTick() {
        return tick;
    }

    public void setTick(int tick) {
        this.tick = tick;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
