/*
 * Carries the resource ids and flags for one on-boarding page. The constructor takes the title,
 * content and image ids plus the two button flags, and every field has a getter and a setter. The
 * five page indicator fields are not set by the constructor, so they read 0 until their setters
 * are called.
 */
package com.example.pandora.baseclasses.models;

/*Common pattern used in on-boarding screens pages*/

public class OnBoardingDataObject {

    int mTitleID;
    int mContentID;
    /**
     * Boxed, unlike the other ids, so it can hold null. getmImageID then returns null, and
     * unboxing that result into an int would throw.
     */
    Integer mImageID;
    /**
     * Each of the five page indicators is an independent int; nothing here ties their values to
     * each other or to the title and content ids.
     */
    int mPageOneIndicator;
    int mPageTwoIndicator;
    int mPageThreeIndicator;
    int mPageFourIndicator;
    int mPageFiveIndicator;
    /**
     * The two show flags are ints, not booleans. This class gives no meaning to particular values
     * and only stores what the constructor or setters pass.
     */
    int isShowLetsGo;
    int isShowSkipIntro;
    public OnBoardingDataObject(int title, int content, Integer image, int showLetsGo, int skipIntro){
        mTitleID = title;
        mContentID = content;
        mImageID = image;
        isShowLetsGo = showLetsGo;
        isShowSkipIntro = skipIntro;
    }

    public int getIsShowLetsGo() {
        return isShowLetsGo;
    }

    public int getIsShowSkipIntro() {
        return isShowSkipIntro;
    }

    public int getmContentID() {
        return mContentID;
    }

    public Integer getmImageID() {
        return mImageID;
    }

    public int getmPageFiveIndicator() {
        return mPageFiveIndicator;
    }

    public int getmPageFourIndicator() {
        return mPageFourIndicator;
    }

    public int getmPageOneIndicator() {
        return mPageOneIndicator;
    }

    public int getmPageThreeIndicator() {
        return mPageThreeIndicator;
    }

    public int getmPageTwoIndicator() {
        return mPageTwoIndicator;
    }

    public int getmTitleID() {
        return mTitleID;
    }

    public void setIsShowLetsGo(int isShowLetsGo) {
        this.isShowLetsGo = isShowLetsGo;
    }

    public void setIsShowSkipIntro(int isShowSkipIntro) {
        this.isShowSkipIntro = isShowSkipIntro;
    }

    public void setmContentID(int mContentID) {
        this.mContentID = mContentID;
    }

    public void setmImageID(Integer mImageID) {
        this.mImageID = mImageID;
    }

    public void setmPageFiveIndicator(int mPageFiveIndicator) {
        this.mPageFiveIndicator = mPageFiveIndicator;
    }

    public void setmPageFourIndicator(int mPageFourIndicator) {
        this.mPageFourIndicator = mPageFourIndicator;
    }

    public void setmPageOneIndicator(int mPageOneIndicator) {
        this.mPageOneIndicator = mPageOneIndicator;
    }

    public void setmPageThreeIndicator(int mPageThreeIndicator) {
        this.mPageThreeIndicator = mPageThreeIndicator;
    }

    public void setmPageTwoIndicator(int mPageTwoIndicator) {
        this.mPageTwoIndicator = mPageTwoIndicator;
    }

    public void setmTitleID(int mTitleID) {
        this.mTitleID = mTitleID;
    }
}
