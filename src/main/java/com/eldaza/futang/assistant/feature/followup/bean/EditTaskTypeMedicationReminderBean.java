/*
 * Groups a reminder text with two lists of MyPlanGoodInfoBean. Gson reads medicalRemind from the
 * JSON key medical_remind, while drug and health_product use their own field names.
 */
package com.eldaza.futang.assistant.feature.followup.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditTaskTypeMedicationReminderBean {
    @SerializedName("medical_remind")
    public String medicalRemind;
    public List<MyPlanGoodInfoBean> drug;
    public List<MyPlanGoodInfoBean> health_product;

  public void setMedicalRemind(String medicalRemind) {
    this.medicalRemind = medicalRemind;
  }

  public void setDrug(List<MyPlanGoodInfoBean> drug) {
    this.drug = drug;
  }

  public void setHealth_product(List<MyPlanGoodInfoBean> health_product) {
    this.health_product = health_product;
  }
}
