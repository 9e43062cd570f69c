/*
 * Carries the values for one share. MyShare reads normalTitle as the subject, shareText as the
 * body and platForm as the chooser title straight from the fields. Setters fill the fields, and
 * only oriName has a getter.
 */
package cn.sharesdk.onekeyshare.androidshare;

public class MyShareParameters {

	/**
	 * These fields are package-private so MyShare, in the same package, can read them without
	 * getters; each stays null until its setter runs.
	 */
	String clickUrl, normalTitle, comment, imagePath, imageUrl, oriName, shareSiteName, shareSiteUrl;
	String shareText, urlTitle, productId, pubTime, platForm;
	/**
	 * Stays false unless setFullRead(true) is called.
	 */
	boolean fullRead;

	public void setClickUrl(String clickUrl) { this.clickUrl = clickUrl; }
	public void setNormalTitle(String normalTitle) { this.normalTitle = normalTitle; }
	public void setComment(String comment) { this.comment = comment; }
	public void setImagePath(String imagePath) { this.imagePath = imagePath; }
	public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
	public void setOriName(String oriName) { this.oriName = oriName; }
	public void setShareSiteName(String shareSiteName) { this.shareSiteName = shareSiteName; }
	public void setShareSiteUrl(String shareSiteUrl) { this.shareSiteUrl = shareSiteUrl; }
	public void setShareText(String shareText) { this.shareText = shareText; }
	public void setUrlTitle(String urlTitle) { this.urlTitle = urlTitle; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setPubTime(String pubTime) { this.pubTime = pubTime; }
	public void setFullRead(boolean fullRead) { this.fullRead = fullRead; }
	public void setPlatForm(String platForm) { this.platForm = platForm; }

	public String getOriName() { return oriName; }
}
