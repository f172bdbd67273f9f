// Stand-in for ShareSDK's one-key share sheet (see cn.sharesdk.framework.ShareSDK): it takes the
// same share parameters as a platform, and show() hands the text to the system's share chooser.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;

public class OnekeyShare extends Platform.ShareParams {

	public String comment;

	public void disableSSOWhenAuthorize() {
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Drops image, link and comment, which ShareSDK shares.
	 */
	public void show(Context context) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text);
		Intent chooser = Intent.createChooser(send, site);
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
	}
}
