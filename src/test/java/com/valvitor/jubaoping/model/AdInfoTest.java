package com.valvitor.jubaoping.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdInfoTest {

	@Test
	public void parsesEveryAdOfTheReply() throws Exception {
		AdInfo reply = new AdInfo();
		// The escaped slashes in screen_m decode to plain ones, and cid is read whether it comes
		// as a string or a number.
		reply.parseAdsWithMoney(new JSONObject("{\"result\":\"1\",\"adslist\":["
				+ "{\"adsid\":3,\"cid\":\"2\",\"title\":\"t\",\"screen_m\":\"http:\\/\\/h\\/m.png\",\"qdmoney\":\"0.2\","
				+ "\"packname\":\"com.x\",\"getmoney\":1},"
				+ "{\"adsid\":4,\"cid\":3,\"linkurl\":\"http://h/l\",\"url\":\"http:\\\\/\\\\/h\\\\/a.html\"}]}"));
		assertEquals(2, reply.adList.size());
		AdInfo first = (AdInfo) reply.adList.get(0);
		assertEquals(3, first.adId);
		assertEquals(2, first.categoryId);
		assertEquals("http://h/m.png", first.mediumScreenUrl);
		assertEquals("0.2", first.checkInMoney);
		assertEquals("com.x", first.packageName);
		assertEquals(1, first.getMoney);
		AdInfo second = (AdInfo) reply.adList.get(1);
		// An ad without status gets 1, and one without packname gets a null packageName.
		assertEquals(1, second.status);
		// After JSON decoding, this url still holds literal backslashes, and the parse strips
		// them.
		assertEquals("http://h/a.html", second.url);
		assertNull(second.packageName);
	}

	@Test
	public void stopsAtABadFieldAndKeepsWhatCameBefore() throws Exception {
		AdInfo reply = new AdInfo();
		// The second adsid is not a number, so parsing stops there: ad 1 is kept and ad 3 is lost.
		reply.parseAds(new JSONObject("{\"adslist\":[{\"adsid\":1},{\"adsid\":\"x\"},{\"adsid\":3}]}"));
		assertEquals(1, reply.adList.size());
		AdInfo none = new AdInfo();
		// A reply without adslist gives an empty list, not null.
		none.parseAds(new JSONObject("{\"result\":\"-1\"}"));
		assertEquals(0, none.adList.size());
	}
}
