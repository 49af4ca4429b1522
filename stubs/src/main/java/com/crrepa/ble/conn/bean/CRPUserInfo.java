// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): a data bean the SDK passes to and from the app
package com.crrepa.ble.conn.bean;

import java.util.*;

public class CRPUserInfo {
    public CRPUserInfo() {}
    public CRPUserInfo(int weight, int height, int gender, int age) {
        this.weight = weight;
        this.height = height;
        this.gender = gender;
        this.age = age;
    }
    /** With the stride length (cm) the SDK also takes. */
    public CRPUserInfo(int weight, int height, int gender, int age, int stepLength) {
        this(weight, height, gender, age);
        this.stepLength = stepLength;
    }
    private int stepLength;
    public int getStepLength() { return stepLength; }
    private int weight;
    private int height;
    private int gender;
    private int age;
    public int getWeight() { return weight; }
    public void setWeight(int weight) { this.weight = weight; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    @Override public String toString() { return getClass().getSimpleName() + "{weight=" + weight + ", height=" + height + ", gender=" + gender + ", age=" + age + "}"; }
}
