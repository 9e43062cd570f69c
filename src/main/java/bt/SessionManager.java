/*
 * Keeps one process-wide current user and logs in over the info server. login() sends funcid
 * 100001 with the phone and password from a new thread. On the main thread, a JSON object answer
 * replaces the user and gives done true; any other answer, failures included, keeps the user and
 * gives false.
 */
package bt;

import android.content.Context;

import bg.InfoTask;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.sidiinfo.sz.entitys.UserEntity;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.function.Consumer;

public class SessionManager {

	private static final SessionManager instance = new SessionManager();
	private UserEntity user;

	public static SessionManager getInstance() {
		return instance;
	}

	public UserEntity getUser() {
		return user;
	}

	public void setUser(UserEntity user) {
		this.user = user;
	}

	public void login(Context context, String phone, String password, Consumer<Boolean> done) {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcid", "100001");
		parameter.addParameter("phone", phone);
		parameter.addParameter("password", password);
		new Thread(new InfoTask(parameter, context) {
			@Override
			protected void show(Object json) {
				if (json instanceof JSONObject) {
					// Missing subscriptions give a list with one empty string, since splitting ""
					// yields one element.
					String[] subscriptions = ((JSONObject) json).optString("subscriptions").split(",");
					setUser(new UserEntity(((JSONObject) json).optString("userid"), Arrays.asList(subscriptions)));
				}
				done.accept(json instanceof JSONObject);
			}
		}).start();
	}
}
