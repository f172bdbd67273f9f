/*
 * Drives the account screens end to end against the test server: login checks, registration across
 * four screens, password reset by SMS code, the account details screen and password change. Each
 * test builds activities with Robolectric, types into their fields and clicks their buttons. It
 * then waits with TestServer.await for the toast, stored preference or started activity that the
 * server reply produces. New accounts get random phones, so tests don't collide with the seeded
 * user or with each other, and LoginTask result codes confirm afterwards which password the server
 * accepts.
 */
package com.valvitor.jubaoping.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valvitor.jubaoping.AppTest;
import com.valvitor.jubaoping.R;
import com.valvitor.jubaoping.TestServer;
import com.valvitor.jubaoping.task.CheckMobileTask;
import com.valvitor.jubaoping.task.LoginTask;
import com.valvitor.jubaoping.task.RegisterTask;
import com.valvitor.jubaoping.task.VerifyCodeTask;

import java.util.Random;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AccountJobsTest extends AppTest {

	/**
	 * Builds an 11-digit number from "137" plus the random int zero-padded to eight digits, so 42
	 * gives "13700000042".
	 */
	private static String newPhone() {
		return "137" + String.format("%08d", new Random().nextInt(100000000));
	}

	private static void type(android.app.Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * Logs in through LoginTask alone, storing nothing in preferences, and returns the server's
	 * result code; the tests read 1 as accepted and -3 as a wrong password.
	 */
	private static int loginResult(String phone, String password) throws Exception {
		LoginTask login = new LoginTask();
		login.mobile = phone;
		login.password = password;
		return run(login).resultCode;
	}

	@Test
	public void loginChecksItsFieldsThenLogsIn() throws Exception {
		// The field checks come in order: empty phone, a short phone, then a password under six
		// characters; each toast is asserted at once, without waiting on the server.
		LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入手机号", toast());
		type(login, R.id.et_phone_number, "1380000");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入正确的手机号码", toast());
		type(login, R.id.et_phone_number, "13800000000");
		type(login, R.id.et_password, "123");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("密码小于6位", toast());

		// A wrong password must leave no session id stored.
		type(login, R.id.et_password, "654321");
		login.findViewById(R.id.btn_login).performClick();
		TestServer.await(() -> "账号或者密码错误".equals(toast()));
		assertEquals("", prefs().getString("sid", ""));

		type(login, R.id.et_password, "123456");
		login.findViewById(R.id.btn_login).performClick();
		TestServer.await(() -> "登录成功".equals(toast()));
		assertFalse(prefs().getString("sid", "").isEmpty());
		// Success stores the sid and starts MainActivity; building it from that intent checks that
		// the intent launches it, and the login screen is finishing.
		Intent main = shadowOf(login).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		Robolectric.buildActivity(MainActivity.class, main).setup();
		assertTrue(login.isFinishing());
	}

	@Test
	public void registrationRunsFromTheLoginScreenToTheMainScreen() throws Exception {
		// Gives the shadowed telephony manager a device id before any screen is built, so any read
		// of it during registration gets this value.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		// The forget flag is set as a reset leaves it; the flow below must still go from the
		// password screen to RegisterDetailActivity.
		prefs().edit().putBoolean("forget", true).commit();
		LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
		login.findViewById(R.id.tv_register).performClick();
		// The click starts the next screen asynchronously, hence the wait before reading it.
		TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals("Register", next(login));

		Register register = Robolectric.buildActivity(Register.class).setup().get();
		// The seeded phone goes through the confirm dialog and is refused by the server as already
		// registered.
		type(register, R.id.register_phone, "13800000000");
		register.findViewById(R.id.register_next).performClick();
		register.dialogConfirmText.performClick();
		TestServer.await(() -> "该手机已经存在".equals(toast()));

		// With a fresh phone, confirming moves the dialog from the confirm title to the code
		// title.
		String phone = newPhone();
		type(register, R.id.register_phone, phone);
		register.findViewById(R.id.register_next).performClick();
		assertEquals("确认手机号码", register.dialogTitleText.getText().toString());
		register.dialogConfirmText.performClick();
		assertEquals("请输入验证码", register.dialogTitleText.getText().toString());
		// the refused number's countdown stops once this one starts, so only one counts down
		Thread.sleep(3200);
		assertTrue(register.countdown >= 56);
		assertEquals(phone, ((TextView) register.smsDialog.findViewById(R.id.register_code_phone)).getText().toString());
		// The code is read from the server's console output once it has been printed.
		TestServer.await(() -> TestServer.smsCode(phone) != null);
		String code = TestServer.smsCode(phone);
		// Types a code that surely differs from the real one: "111111" if the real code is
		// "000000", otherwise "000000".
		register.codeInput.setText(code.equals("000000") ? "111111" : "000000");
		register.dialogConfirmText.performClick();
		TestServer.await(() -> "验证码输入不正确".equals(toast()));
		register.codeInput.setText(code);
		register.dialogConfirmText.performClick();
		TestServer.await(() -> shadowOf(register).peekNextStartedActivity() != null);
		assertEquals("SetPassWordActivity", next(register));

		// The password screen needs no server reply here: its submit starts RegisterDetailActivity
		// at once.
		SetPassWordActivity password = Robolectric.buildActivity(SetPassWordActivity.class).setup().get();
		type(password, R.id.pc_password, "abcdef");
		type(password, R.id.pc_password_confirm, "abcdef");
		password.findViewById(R.id.char_password_submit).performClick();
		assertEquals("RegisterDetailActivity", next(password));

		RegisterDetailActivity details = Robolectric.buildActivity(RegisterDetailActivity.class).setup().get();
		details.findViewById(R.id.sex_female).performClick();
		details.findViewById(R.id.birthday_layout).performClick();
		DatePickerDialog picker = details.datePicker;
		assertTrue(picker.isShowing());
		// DatePicker months count from zero, so month 4 is May and the label reads 1995年5月5日.
		picker.updateDate(1995, 4, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("1995年5月5日", ((TextView) details.findViewById(R.id.birthday)).getText().toString());
		details.findViewById(R.id.charge_phone_submit).performClick();
		// Submitting the details registers and logs in, and a stored sid marks the end of that
		// call.
		TestServer.await(() -> !prefs().getString("sid", "").isEmpty());
		Intent main = shadowOf(details).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		Robolectric.buildActivity(MainActivity.class, main).setup();
		// Reaching the main screen finishes all three registration screens, and the new password
		// logs in.
		assertTrue(register.isFinishing() && password.isFinishing() && details.isFinishing());
		assertEquals(1, loginResult(phone, "abcdef"));
	}

	@Test
	public void aForgottenPasswordIsReplacedThroughTheSmsCode() throws Exception {
		// newUser registers with first1 through the tasks; the reset below replaces it with
		// second2.
		String phone = newUser("first1");
		LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
		login.findViewById(R.id.tv_forgot).performClick();
		Dialog dialog = login.pwdDialog;
		assertTrue(dialog.isShowing());
		login.codeInput.setText(phone);
		// The first click of this trigger sends the SMS code, and the timer layout showing means
		// the send went through; the second click submits the typed code.
		dialog.findViewById(R.id.tv_send_vcode_trigger).performClick();
		TestServer.await(() -> login.timerLayout.getVisibility() == android.view.View.VISIBLE);
		login.dialogCodeInput.setText(TestServer.smsCode(phone));
		dialog.findViewById(R.id.tv_send_vcode_trigger).performClick();
		TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals("SetPassWordActivity", next(login));
		// The forget flag is set once the code is accepted and cleared once the new password is
		// saved; afterwards first1 gets -3 and only second2 logs in.
		assertTrue(prefs().getBoolean("forget", false));

		SetPassWordActivity password = Robolectric.buildActivity(SetPassWordActivity.class).setup().get();
		type(password, R.id.pc_password, "second2");
		type(password, R.id.pc_password_confirm, "second2");
		password.findViewById(R.id.char_password_submit).performClick();
		TestServer.await(() -> shadowOf(password).peekNextStartedActivity() != null);
		assertEquals("MainActivity", next(password));
		assertFalse(prefs().getBoolean("forget", true));
		assertFalse(prefs().getString("sid", "").isEmpty());
		assertEquals(-3, loginResult(phone, "first1"));
		assertEquals(1, loginResult(phone, "second2"));
	}

	@Test
	public void myAccountShowsAndSavesTheUsersDetails() throws Exception {
		// The seeded account's id and phone come from the server's user info.
		logIn();
		MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
		TestServer.await(() -> "100001".equals(text(account.getWindow().getDecorView(), R.id.tv_user_id)));
		assertEquals("13800000000", ((TextView) account.findViewById(R.id.tv_mobile)).getText().toString());

		// Choosing female in the edit dialog and confirming shows it on screen and stores sex as
		// "2".
		account.findViewById(R.id.tv_sex).performClick();
		Dialog sex = account.editDialog;
		sex.findViewById(R.id.rb_female).performClick();
		sex.findViewById(R.id.tv_send_vcode_trigger).performClick();
		TestServer.await(() -> "修改成功".equals(toast()));
		assertEquals("女", ((TextView) account.findViewById(R.id.tv_sex)).getText().toString());
		assertEquals("2", prefs().getString("sex", ""));

		// Month 7 is August, counted from zero.
		account.findViewById(R.id.rl_birthday).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(1988, 7, 8);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Clearing the stored birth year makes the new screen show the date from the server, which
		// proves the pick was saved there.
		prefs().edit().putString("birthyear", "").commit();
		MyAccountActivity again = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
		TestServer.await(() -> "1988年8月8日".equals(text(again.getWindow().getDecorView(), R.id.tv_birthday)));
		assertEquals("女", ((TextView) again.findViewById(R.id.tv_sex)).getText().toString());
		// The first screen's dialog is reused to switch back to male, awaited through the stored
		// "1".
		sex.findViewById(R.id.rb_male).performClick();
		sex.findViewById(R.id.tv_send_vcode_trigger).performClick();
		TestServer.await(() -> "1".equals(prefs().getString("sex", "")));

		// rl_userid opens the address screen.
		account.findViewById(R.id.rl_userid).performClick();
		assertEquals("MyAddressDetail", next(account));
		MyAddressDetail address = Robolectric.buildActivity(MyAddressDetail.class).setup().get();
		type(address, R.id.et_receiver_name_input, "张三");
		address.findViewById(R.id.save_btn).performClick();
		// Saving with only a name is refused; with every field filled the address saves locally
		// and the screen finishes, and the server update's toast follows.
		assertEquals("请输入收货地址", toast());
		type(address, R.id.et_address_detail_input, "北京市朝阳区1号");
		type(address, R.id.et_contact_number_input, "13800000000");
		type(address, R.id.et_post_code_input, "100000");
		address.findViewById(R.id.save_btn).performClick();
		assertEquals("保存成功", toast());
		assertTrue(address.isFinishing());
		assertEquals("北京市朝阳区1号", prefs().getString("address_detail", ""));
		TestServer.await(() -> "修改成功".equals(toast()));
	}

	@Test
	public void changingThePasswordChecksItsFields() throws Exception {
		String phone = newUser("first1");
		logIn(phone, "first1");
		MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
		// rl_sex opens the password change screen.
		account.findViewById(R.id.rl_sex).performClick();
		assertEquals("ChangePasswordActivity", next(account));

		ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		// Checks run in order: old password, new password, confirmation, then match; each refusal
		// is a toast asserted without waiting.
		change.findViewById(R.id.my_wealth_change_pass_btn).performClick();
		assertEquals("请输入原密码", toast());
		type(change, R.id.my_wealth_old_pass_text, "first1");
		change.findViewById(R.id.my_wealth_change_pass_btn).performClick();
		assertEquals("请输入新密码", toast());
		type(change, R.id.my_wealth_new_pass_text, "third3");
		change.findViewById(R.id.my_wealth_change_pass_btn).performClick();
		assertEquals("请确认密码", toast());
		type(change, R.id.my_wealth_new_pass_confirm_text, "third4");
		change.findViewById(R.id.my_wealth_change_pass_btn).performClick();
		assertEquals("两次密码输入不一致", toast());
		// A wrong old password passes the local checks and is refused by the server.
		type(change, R.id.my_wealth_old_pass_text, "wrong1");
		type(change, R.id.my_wealth_new_pass_confirm_text, "third3");
		change.findViewById(R.id.my_wealth_change_pass_btn).performClick();
		TestServer.await(() -> "当前密码不正确".equals(toast()));
		type(change, R.id.my_wealth_old_pass_text, "first1");
		change.findViewById(R.id.my_wealth_change_pass_btn).performClick();
		// Success finishes the screen, and the new password logs in.
		TestServer.await(() -> "修改成功".equals(toast()));
		assertTrue(change.isFinishing());
		assertEquals(1, loginResult(phone, "third3"));
	}
}
