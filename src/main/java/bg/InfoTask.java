/*
 * Fetches JSON from the info server on a worker thread and shows it on the main thread. run()
 * requests the configured server address with the parameters as the query, parses the body, and
 * posts show() to the main looper, because show() touches views. show() acts only on a JSON array,
 * and isArticle(), which subclasses override, decides whether the items become one text block or
 * refill the list behind the activity's adapter. In both cases it then sets the date text from the
 * publish_date parameter.
 */
package bg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.sidiinfo.activitys.InfoSubscriptionActivity;
import com.jalvirex.sidiinfo.sn.R;

import org.json.JSONArray;
import org.json.JSONTokener;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.StringJoiner;

/**
 * GETs the info server, then shows the answer (null on failure) on the main thread.
 */
public class InfoTask implements Runnable {

	protected final Parameter parameter;
	private final Context context;

	public InfoTask(Parameter parameter, Context context) {
		this.parameter = parameter;
		this.context = context;
	}

	@Override
	public void run() {
		Object json = null;
		// The query is Parameter.toString(), so each name and value arrives URL-encoded, in
		// insertion order.
		try (InputStream in = new URL(context.getString(R.string.info_server) + "?" + parameter).openStream()) {
			json = new JSONTokener(new String(in.readAllBytes(), "UTF-8")).nextValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// json is reassigned above, so the lambda can't capture it; a failed request posts null,
		// which show() ignores.
		Object result = json;
		new Handler(Looper.getMainLooper()).post(() -> show(result));
	}

	protected boolean isArticle() {
		return false;
	}

	protected void show(Object json) {
		if (!(json instanceof JSONArray)) {
			return;
		}
		InfoSubscriptionActivity activity = InfoSubscriptionActivity.getInstance();
		JSONArray items = (JSONArray) json;
		if (isArticle()) {
			// Items are separated by one blank line; an empty array gives empty text.
			StringJoiner text = new StringJoiner("\n\n");
			for (int i = 0; i < items.length(); i++) {
				text.add(items.optJSONObject(i).optString("content"));
			}
			((TextView) activity.findViewById(R.id.text)).setText(text.toString());
		} else {
			// the adapter holds this cached list
			ArrayList list = (ArrayList) DataCache.getInstance().getCache().getCacheItem("guShiTongList");
			// The list is refilled in place so that notifyDataSetChanged shows the new rows. The
			// cache entry must already hold an ArrayList, or this line or the cast above throws.
			list.clear();
			for (int i = 0; i < items.length(); i++) {
				list.add(items.opt(i));
			}
			activity.getAdapter().notifyDataSetChanged();
		}
		activity.getDateText().setText(parameter.get("publish_date"));
	}
}
