/*
 * Holds one image entry: a path, a checked flag, and a value kept both as a string and as a float,
 * with compareTo ordering entries by the float.
 */
package com.synevo.allinone.Java_Classes;

public class ImageObject {
    private String bytesvalue,path;
    private float bytesfloat;
    private boolean check;

    public ImageObject() {
    }

    public ImageObject(String path,String bytesvalue, float bytesfloat,boolean check) {
        this.path = path;
        this.bytesvalue = bytesvalue;
        this.bytesfloat = bytesfloat;
        this.check = check;
    }

    /**
     * Leaves bytesvalue null and bytesfloat 0, so compareTo measures such entries as 0.
     */
    public ImageObject(String path,boolean check) {
        this.path = path;
        this.check = check;
    }
    /**
     * Returns the other object's bytesfloat minus this one's, so larger values sort first; this at
     * 2.0 against 5.0 gives 3.0, a positive result.
     */
    public float compareTo(ImageObject obj){
        float res=obj.bytesfloat-this.bytesfloat;
        return res;
    }

    public float getBytesfloat(){
        return bytesfloat;
    }
    public String getBytesvalue(){
        return bytesvalue;
    }
    public String getPath(){
        return path;
    }

    public boolean isCheck(){
        return check;
    }

    public void setBytesfloat(float bytesfloat) {
        this.bytesfloat = bytesfloat;
    }

    public void setBytesvalue(String bytesvalue) {
        this.bytesvalue = bytesvalue;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
