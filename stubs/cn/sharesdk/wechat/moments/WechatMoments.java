// Stand-in for ShareSDK's WechatMoments platform (see cn.sharesdk.framework.ShareSDK).
package cn.sharesdk.wechat.moments;

public class WechatMoments {

	public static final String NAME = "WechatMoments";

	public static class ShareParams extends cn.sharesdk.framework.Platform.ShareParams {
	}
}
