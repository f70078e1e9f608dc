/*
 * Keeps one process-wide list of selected patients and an isSelectPat flag, reached through a
 * lazily created singleton. Both the list and the flag are static, so every caller reads and
 * writes the same state. setPatList replaces that state and clearPatList resets it. getPatIds and
 * getPatNames join the current entries into single strings.
 */
package com.eldaza.futang.assistant.feature.followup.patutils;

import com.eldaza.futang.assistant.feature.followup.bean.GroupPatientInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PatSelectUtils {
    private static PatSelectUtils sInstance;
    /**
     * Static and created once. getPatList returns this same list object, so a caller's edits to
     * the returned list change the shared selection.
     */
    private static List<GroupPatientInfoBean> patSelectList = new ArrayList<>();
    /**
     * 是否是选择的病人
     */
    private static boolean isSelectPat = true;

    public static PatSelectUtils getInstance() {

        if (sInstance == null) {
            synchronized (PatSelectUtils.class) {
                if (sInstance == null) {
                    sInstance = new PatSelectUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Copies the entries instead of keeping patList. A null patList leaves the list empty, but the
     * flag is still updated.
     */
    public void setPatList(List<GroupPatientInfoBean> patList, boolean isSelectPat) {
        PatSelectUtils.isSelectPat = isSelectPat;
        patSelectList.clear();
        if (patList != null) {
            patSelectList.addAll(patList);
        }
    }

    public List<GroupPatientInfoBean> getPatList() {
        return patSelectList;
    }

    public int getPatListSize() {
        return patSelectList.size();
    }


    public boolean getIsSelectPat() {
        return isSelectPat;
    }

    public void clearPatList() {
        isSelectPat=true;
        patSelectList.clear();
    }

    /**
     * Joins patIds with commas and then drops the trailing comma. Ids 3 and 7 give "3,7", and an
     * empty list gives an empty string.
     */
    public String getPatIds() {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < patSelectList.size(); i++) {
            str.append("" + patSelectList.get(i).patId + ",");
        }
        if (str.toString().length() > 0) {
            str.deleteCharAt(str.length() - 1);
        }
        return str.toString();
    }

    /**
     * Concatenates names with no separator, so "A" and "B" give "AB".
     */
    public String getPatNames(){
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < patSelectList.size(); i++) {
            str.append("" + patSelectList.get(i).patName);
        }
        return str.toString();
    }


}
