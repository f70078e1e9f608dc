/*
 * Holds one option of a custom collection form field: its integer id, its display text and whether
 * it is currently selected.
 */
package com.eldaza.futang.assistant.weight.bean;

/**
 * 自定义采集表单字段 类型 数据
 *
 **/
public class CollectKeyValueBean {
        public int id;
        public String content;
        public boolean isSelected;

        /**
         * Leaves isSelected at its default of false, so the option starts unselected.
         */
        public CollectKeyValueBean(int id, String content) {
            this.id = id;
            this.content = content;
        }

        public CollectKeyValueBean(int id, String content, boolean isSelected) {
            this.id = id;
            this.content = content;
            this.isSelected = isSelected;
        }
}
