// Stand-in for ShareSDK's SinaWeibo platform (see cn.sharesdk.framework.ShareSDK).
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

	public static final String NAME = "SinaWeibo";

	public static class ShareParams extends cn.sharesdk.framework.Platform.ShareParams {
	}
}
