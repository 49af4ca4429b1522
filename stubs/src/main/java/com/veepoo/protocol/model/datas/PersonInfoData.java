// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder PersonInfoData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class PersonInfoData {
    private com.veepoo.protocol.model.enums.ESex sex;
    private int height;
    private int weight;
    private int age;
    private int stepAim;

    public PersonInfoData() {}

    public PersonInfoData(com.veepoo.protocol.model.enums.ESex sex, int height, int weight, int age, int stepAim) {
        this.sex = sex;
        this.height = height;
        this.weight = weight;
        this.age = age;
        this.stepAim = stepAim;
    }

    public com.veepoo.protocol.model.enums.ESex getSex() { return sex; }
    public void setSex(com.veepoo.protocol.model.enums.ESex v) { this.sex = v; }

    public int getHeight() { return height; }
    public void setHeight(int v) { this.height = v; }

    public int getWeight() { return weight; }
    public void setWeight(int v) { this.weight = v; }

    public int getAge() { return age; }
    public void setAge(int v) { this.age = v; }

    public int getStepAim() { return stepAim; }
    public void setStepAim(int v) { this.stepAim = v; }

    @Override public String toString() { return "PersonInfoData{" + "sex=" + sex + " " + "height=" + height + " " + "weight=" + weight + " " + "age=" + age + " " + "stepAim=" + stepAim + " " + "}"; }
}
