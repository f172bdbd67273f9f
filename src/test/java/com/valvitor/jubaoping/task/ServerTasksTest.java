package com.valvitor.jubaoping.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.valvitor.jubaoping.AppTest;
import com.valvitor.jubaoping.TestServer;
import com.valvitor.jubaoping.model.AdInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ServerTasksTest extends AppTest {

	static String login(String mobile, String password) throws Exception {
		LoginTask login = new LoginTask();
		login.mobile = mobile;
		login.password = password;
		run(login);
		// Returns the session id on success, otherwise the result code as text, e.g. "-3" for a
		// wrong password.
		return login.resultCode == 1 ? login.sessionId : String.valueOf(login.resultCode);
	}

	@Test
	public void loginChecksThePassword() throws Exception {
		// A wrong password gives -3, and the unregistered 12345 gives -1.
		assertEquals("-3", login("13800000000", "wrong-password"));
		assertEquals("-1", login("12345", "123456"));
		String sid = login("13800000000", "123456");
		assertTrue(sid.length() > 4);

		UserInfoTask user = new UserInfoTask();
		user.context = RuntimeEnvironment.getApplication();
		user.sid = sid;
		run(user);
		assertEquals(1, user.resultCode);
		// Preferences are set up before reading. The user task stored userid 100001 there.
		AppUtils.initPreferences(RuntimeEnvironment.getApplication());
		assertEquals("100001", AppUtils.preferences.getString("userid", ""));
		UserInfoTask unknown = new UserInfoTask();
		unknown.context = RuntimeEnvironment.getApplication();
		unknown.sid = "not-a-session";
		assertEquals(-1, run(unknown).resultCode);
	}

	@Test
	public void registersInThreeSteps() throws Exception {
		String phone = "13912345678";
		CheckMobileTask check = new CheckMobileTask();
		check.mobile = phone;
		assertEquals(1, run(check).resultCode);
		CheckMobileTask taken = new CheckMobileTask();
		taken.mobile = "13800000000";
		// An already registered mobile gives -2.
		assertEquals(-2, run(taken).resultCode);

		VerifyCodeTask wrong = new VerifyCodeTask();
		wrong.mobile = phone;
		// The code chosen always differs from the one sent, so it must be rejected.
		wrong.number = "000000".equals(TestServer.smsCode(phone)) ? "111111" : "000000";
		assertEquals(-2, run(wrong).resultCode);
		VerifyCodeTask verify = new VerifyCodeTask();
		verify.mobile = phone;
		verify.number = TestServer.smsCode(phone);
		assertEquals(1, run(verify).resultCode);

		RegisterTask register = new RegisterTask();
		register.mobile = phone;
		register.password = "secret1";
		register.confirmPassword = "secret1";
		register.sex = "2";
		register.birthYear = "1995年5月5日";
		// The invite code is the id of the existing user 100001.
		register.inviteCode = "100001";
		assertEquals(1, run(register).resultCode);
		assertNotNull(register.sessionId);
		assertEquals(register.sessionId.length() > 0, true);
		assertFalse("-3".equals(login(phone, "secret1")));
	}

	@Test
	public void listsAdsWithTheirContent() throws Exception {
		SubmitAdsTask content = new SubmitAdsTask();
		content.sid = login("13800000000", "123456");
		// Ad 99 does not exist, so three ids give two ads.
		content.adsList = "1,3,99";
		run(content);
		assertEquals(1, content.result);
		assertEquals(2, content.ads.size());
		AdInfo first = (AdInfo) content.ads.get(0);
		assertEquals(2, first.categoryId);
		// Image URLs point at the test server named by the jubaoping.server property.
		assertTrue(first.mediumScreenUrl.startsWith(System.getProperty("jubaoping.server")));
	}

	@Test
	public void ordersLowerTheBalanceAndAreRefusedWithoutIt() throws Exception {
		String sid = login("13800000000", "123456");
		ProductListTask list = new ProductListTask();
		list.sid = sid;
		list.categoryId = "7";
		run(list);
		assertEquals(1, list.products.size());

		SubmitOrderTask tooDear = new SubmitOrderTask();
		// A new user has no balance, so product 71 is refused with -3.
		tooDear.sessionId = login(newUser("secret2"), "secret2");
		tooDear.productId = "71";
		tooDear.remarks = "张三/工商银行/6222000000000000/北京";
		assertEquals(-3, run(tooDear).resultCode);

		double before = balance(sid);
		SubmitOrderTask order = new SubmitOrderTask();
		order.sessionId = sid;
		order.productId = "51";
		order.remarks = "13800000000";
		assertEquals(1, run(order).resultCode);
		assertTrue(order.recordId > 0);
		// Product 51 costs 10, e.g. 100.00 becomes 90.00.
		assertEquals(before - 10, balance(sid), 0.001);
	}

	@Test
	public void readsArticlesAndTheVersion() throws Exception {
		ArticleListTask articles = new ArticleListTask();
		articles.page = 1;
		run(articles);
		assertEquals(3, articles.articles.size());
		ArticleListTask past = new ArticleListTask();
		past.page = 2;
		// There are only three articles, so page 2 is empty.
		assertEquals(0, run(past).articles.size());

		VersionUpdateTask version = new VersionUpdateTask();
		run(version);
		assertFalse(version.failed);
		assertEquals(1, version.versionId);
	}
}
