/*
 * Enum singleton used as a one-shot handoff of a Model list and a String list between callers. The
 * setters store a reference; the getters return it and clear the slot, so a second get returns
 * null until the next set. hasData and hasDatas check a slot without emptying it.
 */
package com.synevo.allinone.Java_Classes;

import java.util.ArrayList;

public enum DataHolder
{
    INSTANCE;


    private ArrayList<Model> mObjectList;
    private ArrayList<String> mObjectListStr;

    public static ArrayList<Model> getData()
    {
        ArrayList<Model> temp = INSTANCE.mObjectList;
        INSTANCE.mObjectList = null;
        return temp;
    }
    public static ArrayList<String> getDatas()
    {
        ArrayList<String> temp = INSTANCE.mObjectListStr;
        INSTANCE.mObjectListStr = null;
        return temp;
    }

    public static boolean hasData() {
        return INSTANCE.mObjectList != null;
    }

    public static boolean hasDatas() {
        return INSTANCE.mObjectListStr != null;
    }


    public static void setData(ArrayList<Model> objectList)
    {
        INSTANCE.mObjectList = objectList;
    }

    public static void setDatas(ArrayList<String> objectList)
    {
        INSTANCE.mObjectListStr = objectList;
    }



}
