/*
 * Lays out child labels left to right and wraps to a new row when the next child would overflow
 * the available width, then measures its own height from at most maxLine rows. onMeasure rebuilds
 * the list of rows from scratch on every pass, and onLayout places children from those same rows,
 * so each layout depends on the measure pass before it. Both setFlowLayout methods inflate one
 * TextView per CollectKeyValueBean, style it by the bean's id and keep the list in mDataList. The
 * selection methods then map ids and positions to children by index.
 */
package com.eldaza.futang.assistant.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldaza.futang.assistant.R;
import com.eldaza.futang.assistant.weight.bean.CollectKeyValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局：子View按行依次排列，超出宽度时自动换行，
 * 自身高度最多按maxLine行计算
 */
public class MyCollectDetailFlowLayout extends RelativeLayout {

    private int horizontalSpacing = dp2px(10);
    private int verticalSpacing = dp2px(10);
    /**
     * lines holds the rows finished in the last measure pass, line is the row being filled and
     * lineSize is that row's running width including a trailing spacing.
     */
    private List<Line> lines = new ArrayList<>();
    private Line line;
    private int maxLine = 3;
    private int lineSize;
    /**
     * Row count from the latest measure; the setFlowLayout methods copy lines.size() before any
     * new measure, so right after them it still reflects the previous children.
     */
    private int allLines = 0;
    private int textSize = sp2px(11);
    private int textColor = getResources().getColor(R.color.c333333);
    private int backgroundResource = android.R.color.transparent;
    /**
     * The two text paddings are applied to each child by setFlowLayout only;
     * setFlowLayoutItemClick keeps the inflated layout's own padding.
     */
    private int textPaddingH = dp2px(4);
    private int textPaddingV = dp2px(2);
    private boolean isRadioChoice = false;
    /**
     * Positions and ids chosen by the most recent setSelectedList call.
     */
    private List<Integer> mSelectPositionList = new ArrayList<Integer>();
    private List<String> mSelectedList = new ArrayList<String>();

    /**
     * Child j was built from element j of this list; the selection lookups rely on that index
     * match.
     */
    private List<CollectKeyValueBean> mDataList = new ArrayList<>();

    private boolean canClick = true;

    public MyCollectDetailFlowLayout(Context context) {
        this(context, null);
    }

    public MyCollectDetailFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCollectDetailFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing the theme and defStyleAttr lets values from a style or theme take part, not only
        // those written on the tag.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.FlowLayoutAttrs, defStyleAttr, 0);
        int attrCount = typedArray.getIndexCount();
        // Only attributes that are actually set are visited, so every other field keeps its
        // initialiser; the cases compare positions within the FlowLayoutAttrs array.
        for (int i = 0; i < attrCount; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    backgroundResource = typedArray.getResourceId(attr, R.drawable.shape_flow_btn_bg);
                    break;
                case 1:
                    horizontalSpacing = typedArray.getDimensionPixelSize(attr, dp2px(10));
                    break;
                case 2:
                    textColor = typedArray.getColor(attr, Color.BLACK);
                    break;
                case 3:
                    textSize = typedArray.getDimensionPixelSize(attr, sp2px(15));
                    break;
                case 4:
                    textPaddingV = typedArray.getDimensionPixelSize(attr, dp2px(7));
                    break;
                case 5:
                    verticalSpacing = typedArray.getDimensionPixelSize(attr, dp2px(3));
                    break;
                case 6:
                    verticalSpacing = typedArray.getDimensionPixelSize(attr, dp2px(10));
                    break;
            }
        }
        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The RelativeLayout result is overwritten by setMeasuredDimension below, and each child
        // is measured again in the loop.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 可用宽高（去掉内边距）
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingBottom() - getPaddingTop();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 行列归0
        restoreLine();
        // 遍历子View
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // 进行子View尺寸的测量
            child.measure(
                    MeasureSpec.makeMeasureSpec(widthSize, widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode),
                    MeasureSpec.makeMeasureSpec(heightSize, heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode)
            );
            // 处理换行
            if (line == null) {
                line = new Line();
            }
            // The spacing after each placed child counts toward the next fit test. Example with
            // widthSize 300, spacing 30 and children 100 wide: the first brings lineSize to 130,
            // the second to 260, and the third reaches 360, so it starts a new row with lineSize
            // 130.
            lineSize += child.getMeasuredWidth();
            if (lineSize <= widthSize) {
                line.addChild(child);
                lineSize += horizontalSpacing;
            } else {
                // A child wider than widthSize ends up alone on a fresh row and extends past the
                // right edge.
                newLine();
                line.addChild(child);
                lineSize += child.getMeasuredWidth();
                lineSize += horizontalSpacing;
            }
        }
        // 递增行数
        if (line != null && !lines.contains(line)) {
            lines.add(line);
        }
        allLines = lines.size();

        // 处理自身高度
        int height = 0;
        // Rows beyond maxLine add nothing to the height, e.g. 5 rows of 40 px with maxLine 3 and
        // spacing 10 give 3*40 + 2*10 = 140 px plus padding. onLayout still places those extra
        // rows, below the measured height.
        if (lines.size() >= maxLine) {
            for (int i = 0; i < maxLine; i++) {
                height += lines.get(i).getHeight();
            }
            height += verticalSpacing * (maxLine - 1) + getPaddingBottom() + getPaddingTop();
        } else {
            for (int i = 0; i < lines.size(); i++) {
                height += lines.get(i).getHeight();
            }
            height += verticalSpacing * (lines.size() - 1) + getPaddingBottom() + getPaddingTop();
        }
        // Width always takes the full spec size rather than the content width; resolveSize lets an
        // EXACTLY height win and an AT_MOST height cap the sum.
        setMeasuredDimension(
                MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(height, heightMeasureSpec)
        );
    }

    // 行列归0
    private void restoreLine() {
        lines.clear();
        line = new Line();
        lineSize = 0;
    }

    // 新建行
    private void newLine() {
        // lineSize is reset to 0, so the caller adds the child's width again after this call.
        if (line != null) {
            lines.add(line);
        }
        line = new Line();
        lineSize = 0;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The RelativeLayout positions are then replaced, because each row lays its children out
        // again below.
        super.onLayout(changed, left, top, right, bottom);
        int curL = getPaddingLeft();
        int curT = getPaddingTop();
        // 遍历行
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            // Every row starts at the left padding, and children are top-aligned within it; the
            // next row starts below the tallest child of this row plus verticalSpacing.
            line.layout(curL, curT);
            curT = curT + line.getHeight() + verticalSpacing;
        }
    }

    /**
     * 设置布局，根据数据的id设置每个子View的样式
     * @param id 具备特定样式的View资源Id
     * @param labels 资源Id的数据集
     */
    public void setFlowLayout(int id, List<CollectKeyValueBean> labels) {
        // The caller's list is kept by reference, so later changes to it alter what the selection
        // methods look up.
        mDataList = labels;
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            // Inflating with a null root drops the layout root's own layout params, which addView
            // then replaces with WRAP_CONTENT; that root must be a TextView because it is cast
            // below.
            View childView = LayoutInflater.from(getContext()).inflate(id, null);
            //view不能点击
            childView.setClickable(false);
            final CollectKeyValueBean keyValueBean = labels.get(i);
          // Ids 1 to 7 choose the background, text colour and initial selection, and any other id
          // keeps the inflated styling. Id 1 only clears the selection, and id 7 leaves the
          // selection untouched.
          if (keyValueBean.id == 1) {
              childView.setSelected(false);
          } else if (keyValueBean.id == 2) {
              childView.setBackgroundResource(R.drawable.selector_collect_new_bg);
              ((TextView) childView).setTextColor(Color.parseColor("#5F98EF"));
              childView.setSelected(false);
          } else if (keyValueBean.id == 3) {
              childView.setBackgroundResource(R.drawable.selector_collect_new_bg);
              ((TextView) childView).setTextColor(Color.parseColor("#7587EC"));
              childView.setSelected(true);
          } else if (keyValueBean.id == 4) {
              childView.setBackgroundResource(R.drawable.selector_grouping_new_bg);
              ((TextView) childView).setTextColor(Color.parseColor("#699D2F"));
              childView.setSelected(false);
          } else if (keyValueBean.id == 5) {
              ((TextView) childView).setTextColor(Color.parseColor("#FF7D65"));
              childView.setBackgroundResource(R.drawable.selector_grouping_new_bg);
              childView.setSelected(true);
          }else if (keyValueBean.id == 6){      // 修改文字颜色
                ((TextView) childView).setTextColor(Color.parseColor("#101010"));
                // 修改背景
              childView.setBackgroundResource(R.drawable.selector_disease_label_item_bg);
                childView.setSelected(false);
          }else if (keyValueBean.id == 7){
              ((TextView) childView).setTextColor(Color.parseColor("#FF8A2D"));
              childView.setBackgroundResource(R.drawable.selector_verification_item_bg);
          }

            // 自适应
            if (keyValueBean.content.length()<2){
                ((TextView)childView).setGravity(Gravity.CENTER);

            }else {
                ((TextView)childView).setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);
            }
            ((TextView)childView).setText(keyValueBean.content);
            childView.setPadding(textPaddingH, textPaddingV, textPaddingH, textPaddingV);
            // This overrides the setClickable(false) above with the canClick flag.
            childView.setClickable(canClick == true); // 点击事件
            addView(childView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }
        // lines still holds the rows from the previous measure, so getLines gives the new count
        // only after the next measure pass.
        allLines = lines.size();
    }

    /**
     * 设置布局--实现点击事件
     *
     * @param id 具备特定样式的View资源Id
     * @param labels 资源Id的数据集
     */
    public void setFlowLayoutItemClick(int id, final List<CollectKeyValueBean> labels,
                                       final OnItemClickListener onItemClickListener) {
        mDataList = labels;
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            View childView = LayoutInflater.from(getContext()).inflate(id, null);
            //view不能点击
            childView.setClickable(false);

            final CollectKeyValueBean keyValueBean = labels.get(i);
            // Only id 5 gets custom styling in this variant.
            if (keyValueBean.id == 5) {
                childView.setBackgroundResource(R.drawable.selector_doctor_tag_bg);
                ((TextView) childView).setTextColor(Color.parseColor("#B3972E"));
                childView.setSelected(false);
            }


            // 自适应
            if (keyValueBean.content.length() < 6) {
                ((TextView) childView).setGravity(Gravity.CENTER);
            } else {
                ((TextView) childView).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
            ((TextView) childView).setText(keyValueBean.content);
            childView.setClickable(canClick == true); // 点击事件
            // The position and bean are captured per iteration, so each click reports its own
            // index, id and content, with isLongClick always false.
            final int finalI1 = i;
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(finalI1, keyValueBean.id, keyValueBean.content, false);
                    }
                }
            });
            addView(childView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
        }
        allLines = lines.size();
    }

    /**
     * 选中所有子view
     */
    public void selectAll() {
        if (getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(true);
        }
    }

    /**
     * 取消选中所有子view
     */
    public void selectNone() {
        if (getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }

    /**
     * 设置控件之间的水平间距
     * @param horizontalSpacing 间距（dp）
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = dp2px(horizontalSpacing);
    }

    /**
     * 设置空间之间的垂直间距
     */
    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = dp2px(verticalSpacing);
    }

    /**
     * 设置字体大小
     */
    public void setTextSize(int textSize) {
        this.textSize = sp2px(textSize);
    }

    /**
     * 设置文字的最大行数
     */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    /**
     * Returns the number of rows built by the last measure pass, which can exceed the value given
     * to setMaxLine.
     */
    public int getMaxLine() {
        return lines.size();
    }

    /**
     * 设置文字颜色
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * 设置文字背景
     */
    @Override
    public void setBackgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }


    public boolean isRadioChoice() {
        return isRadioChoice;
    }

    public void setRadioChoice(boolean radioChoice) {
        isRadioChoice = radioChoice;
    }

    /**
     * 设置文字的水平填充
     * @param textPaddingH 填充（dp）
     */
    public void setTextPaddingH(int textPaddingH) {
        this.textPaddingH = dp2px(textPaddingH);
    }

    /**
     * 设置文字的垂直填充
     * @param textPaddingV 填充（dp）
     */
    public void setTextPaddingV(int textPaddingV) {
        this.textPaddingV = dp2px(textPaddingV);
    }

    /**
     * dp转换为px
     * @param pixel dp值
     */
    private int dp2px(float pixel) {
        // The cast truncates, e.g. 10 dp at density 2.625 gives 26.25, stored as 26 px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                pixel, getResources().getDisplayMetrics());
    }

    /**
     * sp转换为px
     * @param fontSize sp值
     */
    private int sp2px(float fontSize) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                fontSize, getResources().getDisplayMetrics());
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int id, String title, boolean isLongClick);
    }

    public interface OnItemLongClickListener {
        void onItemClick(int position, int id, String title, boolean isLongClick);
    }

    public List<String> getSelectedList() {
        return mSelectedList;
    }

    public int getLines() {
        return allLines;
    }

    /**
     * 清除所有选择，并根据id进行选中，用数据集上的元素id确定
     * @param selectedIdList 要选中的id列表
     */
    public void setSelectedListById(List<String> selectedIdList) {
        // Every child is cleared, then each requested id selects every child whose bean id, as a
        // string, equals it. mSelectedList and mSelectPositionList are rebuilt so they hold only
        // matched ids and their positions. getChildAt(j) assumes the child count equals
        // mDataList's size.
        this.mSelectedList = selectedIdList;
        // With no children the given list is kept as is, without being checked against mDataList.
        if (getChildCount() == 0) {
            return;
        }

        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        // 使用新列表收集选中的id，避免遍历时向同一列表追加
        mSelectedList = new ArrayList<>();
        mSelectPositionList = new ArrayList<>();
        for (int i = 0; i < selectedIdList.size(); i++) {
            String selectedId = selectedIdList.get(i);
            for (int j = 0; j < mDataList.size(); j++) {
                if (String.valueOf(mDataList.get(j).id).equals(selectedId)) {
                    getChildAt(j).setSelected(true);
                    mSelectedList.add(String.valueOf(mDataList.get(j).id));
                    mSelectPositionList.add(j);
                }
            }
        }
    }

    /**
     * 清除所有选择的item，并根据所给入的position进行选中，通过数据的id进行选中
     * @param position 要选中的位置列表
     */
    public void setSelectedListByPosition(List<Integer> position) {
        // Positions are turned into ids, skipping negative or past-the-end positions, and
        // selection then goes by id. Example: data ids [3, 5, 5] with positions [1] gives ids
        // ["5"], which selects children 1 and 2.
        List<String> list = new ArrayList<>();
        // 以id为依据，人为定规则
        this.mSelectPositionList = position;
        for (int i = 0; i < position.size(); i++) {
            int p = position.get(i);
            if (p >= 0) {
                if (p > mDataList.size() - 1) {
                    continue;
                }
                String content = String.valueOf(mDataList.get(p).id);
                list.add(content);
            }
        }

        setSelectedListById(list);
    }


    // 行辅助类
    class Line {

        /**
         * An inner, non-static class, so layout reads the outer horizontalSpacing at the moment it
         * runs.
         */
        private List<View> children = new ArrayList<>();
        int height;

        // 添加子View，同时更新行高
        public void addChild(View view) {
            children.add(view);
            // Row height is the tallest measured child added so far.
            if (height < view.getMeasuredHeight()) {
                height = view.getMeasuredHeight();
            }
        }

        // 布局，从左到右依次放置本行的子View
        public void layout(int curL, int curT) {
            // 枚举子View
            for (int i = 0; i < children.size(); i++) {
                View view = children.get(i);
                view.layout(
                        curL,
                        curT,
                        curL + view.getMeasuredWidth(),
                        curT + view.getMeasuredHeight()
                );
                // No wrapping check happens here; the split into rows made during measure is
                // trusted.
                curL = curL + view.getMeasuredWidth() + horizontalSpacing;
            }
        }

        public int getHeight() {
            return height;
        }

        public int getChildCount() {
            return children.size();
        }
    }
}
