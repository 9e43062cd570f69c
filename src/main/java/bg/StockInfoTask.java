/*
 * Keeps InfoTask's default, so a JSON array answer refills the cached list.
 */
package bg;

import android.content.Context;

import com.jalvirex.adf.core.Parameter;

public class StockInfoTask extends InfoTask {

	public StockInfoTask(Parameter parameter, Context context) {
		super(parameter, context);
	}
}
