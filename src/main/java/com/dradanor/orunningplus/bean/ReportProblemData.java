package com.dradanor.orunningplus.bean;

/**
 * One row of the report-a-problem list (from the watch SDK's feedback texts): a group title, or a
 * problem (itemTitle) with the help page it opens; isSelect keeps a group open.
 */
public class ReportProblemData {
    private String id;
    private String title;
    private String itemTitle;
    private String itemFaqUrl;
    private boolean isSelect;

    public ReportProblemData() {
    }

    public ReportProblemData(String id, String title, String itemTitle, String itemFaqUrl) {
        this.id = id;
        this.title = title;
        this.itemTitle = itemTitle;
        this.itemFaqUrl = itemFaqUrl;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getItemTitle() { return itemTitle; }
    public void setItemTitle(String itemTitle) { this.itemTitle = itemTitle; }
    public String getItemFaqUrl() { return itemFaqUrl; }
    public void setItemFaqUrl(String itemFaqUrl) { this.itemFaqUrl = itemFaqUrl; }
    public boolean isSelect() { return isSelect; }
    public void setSelect(boolean select) { isSelect = select; }
}
