/*
 * Pairs a string with a checked flag; the one-argument and no-argument constructors leave check
 * false, and the no-argument one also leaves the string null.
 */
package com.synevo.allinone.Java_Classes;

public class Model {
    private String imagesfire;
    private boolean check;

    public Model() {
    }

    public Model(String imagesfire) {
        this.imagesfire = imagesfire;
    }

    public Model(String imagesfire, boolean check) {
        this.imagesfire = imagesfire;
        this.check = check;
    }

    public String getImagesfire(){
        return imagesfire;
    }

    public boolean isCheck(){
        return check;
    }

    public void setCheck(boolean check){
        this.check = check;
    }

    public void setImagesfire(String imagesfire){
        this.imagesfire = imagesfire;
    }


}
