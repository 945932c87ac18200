/*
 * Holds an int image value together with an unlock flag; both are set in the constructor and can
 * be changed later through setters.
 */
package com.sydelin.ki.entity;

public class Img {
    private int img;
    private boolean unLock;

    public Img(int img, boolean unLock) {
        this.img = img;
        this.unLock = unLock;
    }


    public void setImg(int img) {
        this.img = img;
    }

    public int getImg() {
        return img;
    }

    public boolean getUnLock() {
        return unLock;
    }

    public void setUnLock(boolean unLock) {
        this.unLock = unLock;
    }


}
