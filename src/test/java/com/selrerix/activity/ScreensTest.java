/*
 * Robolectric tests that start a fresh ShopServer before each test and stop it after. They build
 * each screen against it and wait with Launch.settle for the background loads. Then they compare
 * what the rows show with the tab-separated files in stubs/data that the server reads. The data
 * helper skips the header, so index 0 is the first data row and cell indexes are the file's column
 * order. Further cases check a sign-up that reaches the server, three refused forms, and a row
 * picture whose load fails or whose row is recycled.
 */
package com.selrerix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selrerix.dialog.GoodsAdapter;
import com.selrerix.util.GoodsContent;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each screen's job, run through the activity against the server stand-in and its data. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private ShopServer server;

	@Before
	public void start() throws Exception {
		// Launch.start also repoints every screen's strurl at this server's port.
		server = Launch.start();
	}

	@After
	public void stop() {
		// Runs also after a test has stopped the server itself.
		server.stop();
	}

	/** The rows of a data file of the stand-in, without its header. */
	private static List<String[]> data(String file) throws Exception {
		List<String[]> rows = new ArrayList<String[]>();
		// The path is relative to the working directory, so the tests must run from the folder
		// holding stubs.
		for (String line : Files.readAllLines(Paths.get("stubs", "data", file), StandardCharsets.UTF_8)) {
			// split drops trailing empty cells, so a row ending in empty columns gives a shorter
			// array.
			rows.add(line.split("\t"));
		}
		// A file with no lines at all makes subList(1, 0) throw.
		return rows.subList(1, rows.size());
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static ListView listOf(Class<? extends android.app.Activity> type) throws Exception {
		// setup runs create, start and resume, which starts the load; settle then lets the adapter
		// be set on this same ListView.
		ListView list = Robolectric.buildActivity(type).setup().get().findViewById(R.id.list_view);
		Launch.settle();
		return list;
	}

	@Test
	public void shopListShowsEveryShopAndOpensItsPage() throws Exception {
		ListView list = listOf(ShopsActivity.class);
		List<String[]> shops = data("shop_list.tsv");
		assertEquals(shops.size(), list.getAdapter().getCount());
		// A null convertView builds a fresh row for position 1, the second shop; columns 1, 4 and
		// 5 are name, phone and address.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(shops.get(1)[1], text(row, R.id.shopname));
		assertEquals(shops.get(1)[4], text(row, R.id.phone));
		assertEquals(shops.get(1)[5], text(row, R.id.address));

		// Clicking position 1 must start DongHSActivity, the page of shop "2".
		list.performItemClick(row, 1, 1);
		ShopsActivity activity = (ShopsActivity) list.getContext();
		assertEquals(DongHSActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shopListIsEmptyWhenNoServerAnswers() throws Exception {
		// With nothing answering, the test expects an adapter with no rows rather than a crash.
		server.stop();
		assertEquals(0, listOf(ShopsActivity.class).getAdapter().getCount());
	}

	@Test
	public void shopPageListsOnlyItsOwnGoods() throws Exception {
		ListView list = listOf(DongHSActivity.class);
		List<String[]> goods = new ArrayList<String[]>();
		for (String[] good : data("goods_list.tsv")) {
			// Column 0 is the shop id; only rows of shop "2" must appear, in file order.
			if (good[0].equals("2")) {
				goods.add(good);
			}
		}
		assertEquals(goods.size(), list.getAdapter().getCount());
		for (int i = 0; i < goods.size(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Columns 2, 4, 5 and 6 of a goods row are its name, price, list price and freight.
			assertEquals(Arrays.asList(goods.get(i)[2], goods.get(i)[4], goods.get(i)[5], goods.get(i)[6]),
					Arrays.asList(text(row, R.id.goodname), text(row, R.id.price), text(row, R.id.listprice), text(row, R.id.freight)));
		}
	}

	@Test
	public void newGoodsShowTwoToARow() throws Exception {
		ListView list = listOf(NewGoodsActivity.class);
		List<String[]> rows = data("newgoods.tsv");
		assertEquals(rows.size(), list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		// Each file row carries two goods: columns 1 and 3 fill the left name and price, 4 and 6
		// the right.
		assertEquals(Arrays.asList(rows.get(1)[1], rows.get(1)[3], rows.get(1)[4], rows.get(1)[6]),
				Arrays.asList(text(row, R.id.goodname1), text(row, R.id.price1), text(row, R.id.goodname2), text(row, R.id.price2)));

		list.performItemClick(row, 0, 0);
		assertEquals("商品展示", ShadowToast.getTextOfLatestToast());
	}

	private RegisterBormalActivity signUp(String user, String email, String password, String again) throws Exception {
		RegisterBormalActivity activity = Robolectric.buildActivity(RegisterBormalActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.register_normal_useraccount)).setText(user);
		((EditText) activity.findViewById(R.id.register_normal_email)).setText(email);
		((EditText) activity.findViewById(R.id.register_normal_password)).setText(password);
		((EditText) activity.findViewById(R.id.register_normal_repassword)).setText(again);
		// settle waits for the sign-up request, so server.accounts can be read afterwards.
		activity.findViewById(R.id.register_normal_register).performClick();
		Launch.settle();
		return activity;
	}

	@Test
	public void signUpSendsAValidFormAndRefusesMistakes() throws Exception {
		signUp("xiaoming", "xm@example.com", "secret 1", "secret 1");
		assertEquals(Arrays.asList("xm@example.com", "secret 1"), Arrays.asList(server.accounts.get("xiaoming")));
		// The server records each request address, so the password must travel in the body, not
		// the address.
		assertFalse(server.addresses.toString().contains("secret"));
		// Cleared so that an empty map afterwards shows none of the bad forms was sent.
		server.accounts.clear();

		// Each bad form must raise its own toast; the blank name, the address without a dot and
		// the mismatched passwords are checked in turn.
		signUp(" ", "xm@example.com", "a", "a");
		assertEquals("请输入正确的账户名", ShadowToast.getTextOfLatestToast());
		signUp("xiaoming", "xm@example", "a", "a");
		assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
		signUp("xiaoming", "xm@example.com", "a", "b");
		assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
		assertTrue(server.accounts.isEmpty());
	}

	@Test
	public void rowPictureLoadsOrKeepsItsPlaceholder() throws Exception {
		// Good 0's picture exists on the server, good 1 is made with three arguments, and good 2's
		// picture gets a 404.
		List<GoodsContent> goods = Arrays.asList(
				new GoodsContent("1", "a", server.base() + "/SelreRixService/good1.png", "1", "2", "0"),
				new GoodsContent("2", "b", "1"),
				new GoodsContent("3", "c", server.base() + "/SelreRixService/none.png", "1", "2", "0"));
		GoodsAdapter adapter = new GoodsAdapter(RuntimeEnvironment.getApplication(), goods);
		List<ImageView> pictures = new ArrayList<ImageView>();
		for (int i = 0; i < goods.size(); i++) {
			pictures.add(adapter.getView(i, null, null).findViewById(R.id.goodpic));
		}
		Launch.settle();
		assertNotNull(pictures.get(0).getDrawable());
		assertNull(pictures.get(1).getDrawable());
		assertNull(pictures.get(2).getDrawable());
		// A failed load leaves the drawable empty while the view keeps its background.
		assertNotNull(pictures.get(2).getBackground());

		// the row of good 0, recycled for the good without a picture before its own picture comes again
		View row = (View) pictures.get(0).getParent();
		// Binding good 0 then good 1 into one row starts two loads. The second retags the view, so
		// good 0's picture is dropped on arrival and the view stays cleared.
		adapter.getView(0, row, null);
		adapter.getView(1, row, null);
		Launch.settle();
		assertNull(pictures.get(0).getDrawable());
	}
}
