/*
 * Models a start-up configuration response: an application id, a data dictionary, a pop-page flag,
 * two payment ids, an advert flag and a maximum count. DataDictionaryBean nests switches, settings
 * strings and URLs, plus a PayBean of payment texts and a list of Note reviews that
 * UserEvaluationAdapter renders. Every class here is plain getters and setters with no checks or
 * defaults, so a missing value stays null, false or 0. The nested classes implement Serializable
 * but StartBean itself does not.
 */
package com.quasalor.pt.bean;

import java.io.Serializable;
import java.util.List;

public class StartBean {
    private String applicationId;
    private DataDictionaryBean dataDictionary;
    private boolean popPage;
    private int paymendId;
    /**
     * Typed as Object, so a caller has to check its runtime type before using it.
     */
    private Object iosPaymentId;
    private boolean isAdvert;
    private int maxSiTimes;

    public void setMaxSiTimes(int maxSiTimes) {
        this.maxSiTimes = maxSiTimes;
    }


    public int getMaxSiTimes() {
        return maxSiTimes;
    }

    public boolean isAdvert() {
        return isAdvert;
    }

    public void setAdvert(boolean advert) {
        isAdvert = advert;
    }

    /**
     * Omits isAdvert and maxSiTimes, so neither appears in logged output.
     */
    @Override
    public String toString() {
        return "StartBean{" +
                "applicationId='" + applicationId + '\'' +
                ", dataDictionary=" + dataDictionary +
                ", popPage=" + popPage +
                ", paymendId=" + paymendId +
                ", iosPaymentId=" + iosPaymentId +
                '}';
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public DataDictionaryBean getDataDictionary() {
        return dataDictionary;
    }

    public void setDataDictionary(DataDictionaryBean dataDictionary) {
        this.dataDictionary = dataDictionary;
    }

    public boolean isPopPage() {
        return popPage;
    }

    public void setPopPage(boolean popPage) {
        this.popPage = popPage;
    }

    public int getPaymendId() {
        return paymendId;
    }

    public void setPaymendId(int paymendId) {
        this.paymendId = paymendId;
    }

    public Object getIosPaymentId() {
        return iosPaymentId;
    }

    public void setIosPaymentId(Object iosPaymentId) {
        this.iosPaymentId = iosPaymentId;
    }

    /**
     * Groups the settings under StartBean. Most values are strings or booleans, with one PayBean
     * and one list of notes.
     */
    public static class DataDictionaryBean implements Serializable {

        /**
         * Each element becomes one row in UserEvaluationAdapter; that adapter's constructor stores
         * the list it is given, so it must be non-null there.
         */
        private List<Note> note;

        /**
         * Omits wxpay, alipay, autoAgree, prelogin, autotips and tscy, so those never appear in
         * the printed form.
         */
        @Override
        public String toString() {
            return "DataDictionaryBean{" +
                    "ssfy='" + ssfy + '\'' +
                    ", srfy='" + srfy + '\'' +
                    ", downloadUrl='" + downloadUrl + '\'' +
                    ", rurl='" + rurl + '\'' +
                    ", pzfy='" + pzfy + '\'' +
                    ", pay=" + pay +
                    ", useHelp='" + useHelp + '\'' +
                    ", userAgree='" + userAgree + '\'' +
                    ", paymentAgree='" + paymentAgree + '\'' +
                    ", unlockurl='" + unlockurl + '\'' +
                    ", privateAgree='" + privateAgree + '\'' +
                    ", discern_autotime='" + discern_autotime + '\'' +
                    ", lyzwz='" + lyzwz + '\'' +
                    ", appDomainUrl='" + appDomainUrl + '\'' +
                    ", speech='" + speech + '\'' +
                    ", note=" + note +
                    '}';
        }

        public List<Note> getNote() {
            return note;
        }

        public void setNote(List<Note> note) {
            this.note = note;
        }

        //微信支付
        private boolean wxpay;
        //支付宝支付
        private boolean alipay;
        /**
         * A String, unlike the boolean switches around it, so any yes/no reading must be derived
         * from its text.
         */
        private String autoAgree;
        private boolean prelogin;

        private boolean autotips;

        private String speech;
        private String ssfy;
        private String tscy;
        //下载地址
        private String downloadUrl;
        private String rurl;
        private String pzfy;
        private PayBean pay;
        //使用帮助URL
        private String useHelp;
        //用户协议URL
        private String userAgree;
        //充值协议URL
        private String paymentAgree;
        private String unlockurl;
        //隐私政策URL
        private String privateAgree;
        /**
         * Kept as text; any numeric use has to parse it first.
         */
        private String discern_autotime;
        /**
         * Unrelated to the local variable of the same name in UserEvaluationAdapter, which holds a
         * Note's label string.
         */
        private String lyzwz;
        //域名
        private String appDomainUrl;
        private String srfy;


        public boolean isWxpay() {
            return wxpay;
        }

        public void setWxpay(boolean wxpay) {
            this.wxpay = wxpay;
        }

        public boolean isAlipay() {
            return alipay;
        }

        public void setAlipay(boolean alipay) {
            this.alipay = alipay;
        }

        public String getAutoAgree() {
            return autoAgree;
        }

        public void setAutoAgree(String autoAgree) {
            this.autoAgree = autoAgree;
        }

        public boolean isPrelogin() {
            return prelogin;
        }

        public void setPrelogin(boolean prelogin) {
            this.prelogin = prelogin;
        }

        public boolean isAutotips() {
            return autotips;
        }

        public void setAutotips(boolean autotips) {
            this.autotips = autotips;
        }

        public String getSpeech() {
            return speech;
        }

        public void setSpeech(String speech) {
            this.speech = speech;
        }

        public String getSsfy() {
            return ssfy;
        }

        public void setTscy(String tscy) {
            this.tscy = tscy;
        }

        public String getTscy() {
            return tscy;
        }

        public void setSsfy(String ssfy) {
            this.ssfy = ssfy;
        }

        public String getSrfy() {
            return srfy;
        }

        public void setSrfy(String srfy) {
            this.srfy = srfy;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getRurl() {
            return rurl;
        }

        public void setRurl(String rurl) {
            this.rurl = rurl;
        }

        public String getPzfy() {
            return pzfy;
        }

        public void setPzfy(String pzfy) {
            this.pzfy = pzfy;
        }

        public PayBean getPay() {
            return pay;
        }

        public void setPay(PayBean pay) {
            this.pay = pay;
        }

        public String getUseHelp() {
            return useHelp;
        }

        public void setUseHelp(String useHelp) {
            this.useHelp = useHelp;
        }

        public String getUserAgree() {
            return userAgree;
        }

        public void setUserAgree(String userAgree) {
            this.userAgree = userAgree;
        }

        public String getPaymentAgree() {
            return paymentAgree;
        }

        public void setPaymentAgree(String paymentAgree) {
            this.paymentAgree = paymentAgree;
        }

        public String getUnlockurl() {
            return unlockurl;
        }

        public void setUnlockurl(String unlockurl) {
            this.unlockurl = unlockurl;
        }

        public String getPrivateAgree() {
            return privateAgree;
        }

        public void setPrivateAgree(String privateAgree) {
            this.privateAgree = privateAgree;
        }

        public String getDiscern_autotime() {
            return discern_autotime;
        }

        public void setDiscern_autotime(String discern_autotime) {
            this.discern_autotime = discern_autotime;
        }

        public String getLyzwz() {
            return lyzwz;
        }

        public void setLyzwz(String lyzwz) {
            this.lyzwz = lyzwz;
        }

        public String getAppDomainUrl() {
            return appDomainUrl;
        }

        public void setAppDomainUrl(String appDomainUrl) {
            this.appDomainUrl = appDomainUrl;
        }

        /**
         * Payment texts: a description, button text, detail, three titles and a list of extra
         * lines. Its toString prints all seven fields.
         */
        public static class PayBean implements Serializable {

            private String payDesc;
            private String payButton;
            private String payTitle3;
            private String payDetail;
            private String payTitle;
            private String payTitle2;
            /**
             * Stays null when unset, so a caller iterating it must check first.
             */
            private List<String> payList;

            @Override
            public String toString() {
                return "PayBean{" +
                        "payDesc='" + payDesc + '\'' +
                        ", payButton='" + payButton + '\'' +
                        ", payTitle3='" + payTitle3 + '\'' +
                        ", payDetail='" + payDetail + '\'' +
                        ", payTitle='" + payTitle + '\'' +
                        ", payTitle2='" + payTitle2 + '\'' +
                        ", payList=" + payList +
                        '}';
            }

            public String getPayDesc() {
                return payDesc;
            }

            public void setPayDesc(String payDesc) {
                this.payDesc = payDesc;
            }

            public String getPayButton() {
                return payButton;
            }

            public void setPayButton(String payButton) {
                this.payButton = payButton;
            }

            public String getPayTitle3() {
                return payTitle3;
            }

            public void setPayTitle3(String payTitle3) {
                this.payTitle3 = payTitle3;
            }

            public String getPayDetail() {
                return payDetail;
            }

            public void setPayDetail(String payDetail) {
                this.payDetail = payDetail;
            }

            public String getPayTitle() {
                return payTitle;
            }

            public void setPayTitle(String payTitle) {
                this.payTitle = payTitle;
            }

            public String getPayTitle2() {
                return payTitle2;
            }

            public void setPayTitle2(String payTitle2) {
                this.payTitle2 = payTitle2;
            }

            public List<String> getPayList() {
                return payList;
            }

            public void setPayList(List<String> payList) {
                this.payList = payList;
            }
        }

        /**
         * One review entry with an icon, name, title, content and a label string.
         */
        public static class Note implements Serializable {
            private String icon;
            private String uname;
            private String title;
            private String content;
            private String lable;

            @Override
            public String toString() {
                // Prints under the prefix EvaluateData rather than the class name, so log searches
                // should use that prefix.
                return "EvaluateData{" +
                        "icon='" + icon + '\'' +
                        ", uname='" + uname + '\'' +
                        ", title='" + title + '\'' +
                        ", content='" + content + '\'' +
                        ", lable='" + lable + '\'' +
                        '}';
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUname() {
                return uname;
            }

            public void setUname(String uname) {
                this.uname = uname;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Returns the raw comma-separated string. UserEvaluationAdapter calls split on it, so
             * it must be non-null there, and only the first four pieces are shown.
             */
            public String getLable() {
                return lable;
            }

            public void setLable(String lable) {
                this.lable = lable;
            }
        }
    }
}
