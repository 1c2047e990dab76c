// Stand-in for the Qiyu chat SDK's com.qiyukf.unicorn.api.ConsultSource (where a chat was opened from and how to route it).
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String sourceTitle;
    public long groupId;
    public long staffId;
    public boolean robotFirst;
    public long robotId;
    public long faqGroupId;
    public String vipStaffid;
    public String prompt;
    public String vipStaffName;
    public String VIPStaffAvatarUrl;
    public String vipStaffWelcomeMsg;
    public boolean isSendProductonRobot;
    public ProductDetail productDetail;

    public ConsultSource(String sourceUri, String sourceTitle, String custom) {
        this.sourceTitle = sourceTitle;
    }
}
