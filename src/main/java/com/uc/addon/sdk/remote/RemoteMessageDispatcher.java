/*
 * Routes named events arriving with an Android Bundle to add-on handler objects. Handlers are
 * found in caches or built by reflection from a class name carried in the bundle. For most events,
 * dispatchMessage reads the matching protocol state from the bundle, checks it, copies its fields
 * into a message and calls the handler's dispatch with a type code. Handlers are cached per class
 * name in three maps shared across calls, and each new one is attached to the stored context and
 * session, so initialize must run before events arrive.
 */
package com.uc.addon.sdk.remote;

import android.content.Context;
import android.os.Bundle;

import com.uc.addon.sdk.remote.protocol.BundleCallback;
import com.uc.addon.sdk.remote.protocol.BundleStateful;
import com.uc.addon.sdk.remote.protocol.IBrowserCallback;
import com.uc.addon.sdk.remote.protocol.IndexFlagState;
import com.uc.addon.sdk.remote.protocol.IndexState;
import com.uc.addon.sdk.remote.protocol.IntentState;
import com.uc.addon.sdk.remote.protocol.CountBundle;
import com.uc.addon.sdk.remote.protocol.CountNoteBundle;
import com.uc.addon.sdk.remote.protocol.ProtocolLookup;
import com.uc.addon.sdk.remote.protocol.ModeState;
import com.uc.addon.sdk.remote.protocol.StringState;
import com.uc.addon.sdk.remote.protocol.StringTripleState;
import com.uc.addon.sdk.remote.protocol.TitleUrlState;

import java.util.HashMap;

/**
 * Passes the browser callback up to AddonBaseClient and supplies the context set by initialize
 * through getContext.
 */
public class RemoteMessageDispatcher extends AddonBaseClient {
	// source data for the encoded strings
	private static final byte[] ENCODED = {};
	/**
	 * Mixed into the masks passed to decode; nothing in this class ever assigns it.
	 */
	private static int seed = 254;

	/**
	 * Handlers built by createHandler, keyed by class name. getHandler looks here first, and only
	 * successful builds are stored, so a name that fails to build is retried on every event.
	 */
	private HashMap createdHandlers = new HashMap();
	/**
	 * Plugins loaded for the start event, keyed by class name. A failed load is stored as null,
	 * which the later null check treats as absent, so loading is attempted again on the next such
	 * event.
	 */
	private HashMap pluginHandlers = new HashMap();
	/**
	 * Handlers passed in through registerHandler, keyed by runtime class name. They are consulted
	 * only after createdHandlers, so a built handler with the same name shadows one registered
	 * here.
	 */
	private HashMap registeredHandlers = new HashMap();

	/**
	 * Both stay null until initialize runs, and any handler or plugin attached before then
	 * receives null.
	 */
	private Context context;
	private RemoteSession session;
	
	public RemoteMessageDispatcher(IBrowserCallback callback) {
		super(callback);
	}

	/**
	 * Decodes a string from a slice of ENCODED.
	 */
	private static String decode(byte lengthOffset, short start, short offset) {
		// Builds 34 - lengthOffset bytes. The first is start + 32, and each later byte adds
		// data[index] - 3 to the previous one, with index starting at offset + 5 and stepping by
		// one. For example, lengthOffset 33 gives a single byte, start + 32, and reads no table
		// entry.
		byte[] data = ENCODED;
		int length = 34 - lengthOffset;
		byte[] chars = new byte[length];
		int last = length - 1;
		int value = start + 32;
		int index = offset + 4;
		int pos = 0;
		while (true) {
			index++;
			chars[pos] = (byte) value;
			int next = pos + 1;
			if (pos == last) {
				// With hibyte 0 each char is the unsigned byte value, so byte -1 becomes char 255;
				// interning lets repeated decodes share one instance.
				return new String(chars, 0).intern();
			}
			byte delta = data[index];
			// The sum is computed in int and truncated to a byte when stored, so values wrap
			// modulo 256.
			value = delta + value - 3;
			pos = next;
		}
	}

	/**
	 * Returns false only for a null bundle; the decode calls in that branch do not change the
	 * result.
	 */
	private static boolean isValidBundle(Bundle bundle) {
		boolean valid = true;
		if (bundle == null) {
			byte tag = (byte) ENCODED[16];
			byte mask = (byte) (seed & 0x23);
			decode(tag, mask, (short) (mask | 0x184));
			decode((byte) ENCODED[68], (byte) -ENCODED[112], (short) 189);
			valid = false;
		}
		return valid;
	}

	/**
	 * Result is the state's own isValid verdict, unchanged.
	 */
	private static boolean checkResult(BundleStateful result) {
		boolean valid;
		if (!result.isValid()) {
			byte tag = (byte) ENCODED[16];
			byte mask = (byte) (seed & 0x23);
			decode(tag, mask, (short) (mask | 0x184));
			new StringBuilder(decode((byte) ENCODED[50], (byte) -ENCODED[267], (short) 171)).append(result);
			valid = false;
		} else {
			valid = true;
		}
		return valid;
	}
	
	@Override
	protected final Context getContext() {
		return this.context;
	}
	
	/**
	 * Lookup order is built handlers, then registered ones, then a fresh reflective build, which
	 * is cached only when non-null.
	 */
	private AddonBase getHandler(String handlerName) {
		AddonBase handler = (AddonBase) this.createdHandlers.get(handlerName);
		if (handler == null) {
			handler = (AddonBase) this.registeredHandlers.get(handlerName);
		}
		if (handler == null) {
			handler = createHandler(handlerName);
			if (handler != null) {
				this.createdHandlers.put(handlerName, handler);
			}
		}
		return handler;
	}

	private AddonComponent loadPlugin(String pluginName) {
		AddonComponent plugin = null;
		try {
			if (pluginName != null) {
				// Passing false defers static initializers until the constructor runs, and the
				// class must be reachable from this class's loader.
				Class clz = Class.forName(pluginName, false, RemoteMessageDispatcher.class.getClassLoader());
				if (clz != null && AddonComponent.class.isAssignableFrom(clz)) {
					// Needs an accessible no-argument constructor; otherwise newInstance throws,
					// the catch prints the error and null is returned.
					Object obj = clz.getDeclaredConstructor().newInstance();
					if (obj instanceof AddonComponent) {
						plugin = (AddonComponent) obj;

						// The plugin is attached first, then the static AddonComponent.onInit
						// runs, before the caller starts the plugin.
						plugin.attach(this.context, this.session);
						AddonComponent.onInit();
					}
				}
			}
		} catch (Exception e) {
			// Any reflective failure, including a class that cannot be found, ends here and yields
			// null instead of propagating.
			e.printStackTrace();
		}
		return plugin;
	}

	private AddonBase createHandler(String handlerName) {
		AddonBase handler = null;
		if (handlerName != null) {
			try {
				Class clz = Class.forName(handlerName, false, RemoteMessageDispatcher.class.getClassLoader());
				if (clz == null) {
					byte tag = (byte) ENCODED[16];
					byte mask = (byte) (seed & 0x23);
					decode(tag, mask, (short) (mask | 0x184));
					byte first = (byte) ENCODED[36];
					decode(first, (byte) (first | 0x4c), (short) -ENCODED[106]);
					decode((byte) (seed & 0x20), (byte) ENCODED[40], (short) ENCODED[260]);
				} else {
					// Classes that are not AddonBase subtypes are never instantiated; obj stays
					// null and the else branch runs.
					Object obj = AddonBase.class.isAssignableFrom(clz) ? clz.getDeclaredConstructor().newInstance() : null;
					if (obj instanceof AddonBase) {
						handler = (AddonBase) obj;

						// Same setup order as registerHandler: attach, then the static
						// AddonBase.prepare.
						handler.attach(this.context, this.session);
						AddonBase.prepare();
					} else {
						byte tag = (byte) ENCODED[16];
						byte mask = (byte) (seed & 0x23);
						decode(tag, mask, (short) (mask | 0x184));
						byte code = (byte) ENCODED[40];
						decode(code, code, (short) (code | 0x151));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return handler;
	}
	
	/**
	 * Handlers keep the values they were attached with when first built; calling this again does
	 * not update handlers already cached.
	 */
	public void initialize(Context context, RemoteSession session) {
		this.context = context;
		this.session = session;
	}

	/**
	 * A null handler is ignored, and a later handler of the same class name replaces the earlier
	 * one.
	 */
	final void registerHandler(CommandHandler handler) {
		if (handler != null) {
			String name = handler.getClass().getName();

			handler.attach(this.context, this.session);
			AddonBase.prepare();

			this.registeredHandlers.put(name, handler);
		}
	}
	

	/**
	 * Routes an incoming event to the add-on handler named in the bundle.
	 */
	public void dispatchMessage(String event, Bundle bundle, BundleCallback callback) {
		// Each branch matches one decoded event name, and a null or unmatched event does nothing.
		// Most branches read the target class name from the bundle under the same decoded key and
		// fill a protocol state with readFromBundle. They then require checkResult and a non-null
		// handler before calling dispatch with a fixed code or the message's own type().
		if (event != null) {
			if (event.equals(decode((byte) ENCODED[11], (byte) ENCODED[104], (short) ENCODED[52]))) {
				if (bundle != null) {
					String handlerName = bundle.getString(decode((byte) ENCODED[52], (byte) -ENCODED[234], (short) 270));
					ProtocolLookup.check(!(handlerName == null),
							decode((byte) ENCODED[13], (byte) ENCODED[104], (short) (ENCODED[104] | 0x98)));
					if (handlerName != null) {
						// The first start event for a name loads the plugin and starts it; later
						// events call start again on the cached instance.
						if (this.pluginHandlers.get(handlerName) == null) {
							AddonComponent addonHandler = loadPlugin(handlerName);
							this.pluginHandlers.put(handlerName, addonHandler);
							if (addonHandler != null) {
								addonHandler.start();
							}
						} else {
							((AddonComponent) this.pluginHandlers.get(handlerName)).start();
						}
					}
				} else {
					byte tag = (byte) ENCODED[16];
					byte mask = (byte) (seed & 0x23);
					decode(tag, mask, (short) (mask | 0x184));
					decode((byte) ENCODED[68], (byte) -ENCODED[112], (short) 189);
				}
			} else if (event.equals(decode((byte) ENCODED[33], (byte) ENCODED[104], (short) 312))) {
				if (bundle != null) {
					String handlerName = bundle.getString(decode((byte) ENCODED[52], (byte) -ENCODED[234], (short) 270));
					TitleUrlState state = new TitleUrlState();
					state.readFromBundle(bundle);
					if (checkResult(state)) {
						if (handlerName != null) {
							AddonBase handler = getHandler(handlerName);
							// Only CommandHandler instances receive this message; other handler
							// types are skipped without notice.
							if (handler != null && (handler instanceof CommandHandler)) {
								// CallMessage carries count, title, url and the caller's callback,
								// and supplies its own dispatch type.
								CallMessage call = new CallMessage(state.count, state.title, state.url, callback);
								handler.dispatch(call.type(), call);
							}
						}
					}
				}
			} else if (event.equals(decode((byte) ENCODED[9], (byte) ENCODED[104], (short) 406))) {
				if (isValidBundle(bundle)) {
					String handlerName = bundle.getString(decode((byte) ENCODED[52], (byte) -ENCODED[234], (short) 270));
					IndexFlagState state = new IndexFlagState();
					state.readFromBundle(bundle);
					if (checkResult(state)) {
						if (handlerName != null) {
							AddonBase handler = getHandler(handlerName);
							if (handler != null) {
								FlaggedMessage message = new FlaggedMessage();
								message.code = state.index;
								message.enabled = state.enabled;
								// The index is copied to code and the flag to enabled, then sent
								// with fixed code 1000.
								handler.dispatch(1000, message);
							}
						}
					}
				}
			} else if (event.equals(decode((byte) ENCODED[9], (byte) ENCODED[104], (short) 145))) {
				if (isValidBundle(bundle)) {
					String handlerName = bundle.getString(decode((byte) ENCODED[52], (byte) -ENCODED[234], (short) 270));
					IndexState state = new IndexState();
					state.readFromBundle(bundle);
					if (checkResult(state)) {
						if (handlerName != null) {
							AddonBase handler = getHandler(handlerName);
							if (handler != null) {
								IdMessage message = new IdMessage();
								message.count = state.index;
								// The index is copied to count and sent with fixed code 1001.
								handler.dispatch(1001, message);
							}
						}
					}
				}
			} else if (event.equals(decode((byte) ENCODED[50], (byte) ENCODED[104], (short) ENCODED[107]))) {
				final String handlerName = bundle.getString(decode((byte) ENCODED[52], (byte) -ENCODED[234], (short) 270));
				if (handlerName != null) {
					AddonBase handler = getHandler(handlerName);
					if (handler != null) {
						// No state is read; the handler gets the callback wrapped in
						// ProtocolWrapper under code 1200.
						handler.dispatch(1200, new ProtocolWrapper(callback));
					}
				}
			} else if (event.equals(decode((byte) ENCODED[16], (byte) ENCODED[104], (short) 161))) {
				if (isValidBundle(bundle)) {
					AddonBase handler = getHandler(bundle.getString(decode((byte) ENCODED[52], (byte) -ENCODED[234], (short) 270)));
					if (handler != null) {
						// The whole bundle reaches the handler inside IntentMessage under code
						// 1400.
						handler.dispatch(1400, new IntentMessage(bundle));
					}
				}
			} else if (event.equals(decode((byte) (ENCODED[4] - 1), (byte) ENCODED[104], (short) (ENCODED[104] | 0x30)))) {
				String handlerName = bundle.getString(decode((byte) ENCODED[52], (byte) -ENCODED[234], (short) 270));
				if (handlerName != null) {
					IntentState state = new IntentState();
					// There is no checkResult step in this branch; only the intent field is
					// copied.
					state.readFromBundle(bundle);
					AddonBase handler = getHandler(handlerName);
					if (handler != null) {
						IntentWrapper message = new IntentWrapper();
						message.intent = state.intent;
						handler.dispatch(message.type(), message);
					}
				}
			} else if (event.equals(decode((byte) ENCODED[52], (byte) ENCODED[104], (short) ENCODED[28]))) {
				String handlerName = bundle.getString(decode((byte) ENCODED[52], (byte) -ENCODED[234], (short) 270));
				if (handlerName != null) {
					ModeState state = new ModeState();
					state.readFromBundle(bundle);
					if (checkResult(state)) {
						AddonBase handler = getHandler(handlerName);
						if (handler != null) {
							StatusMessage message = new StatusMessage();
							// The mode is copied to status.
							message.status = state.mode;
							handler.dispatch(message.type(), message);
						}
					}
				}
			} else if (event.equals(decode((byte) (ENCODED[4] - 1), (byte) ENCODED[104], (short) 131))) {
				String handlerName = bundle.getString(decode((byte) ENCODED[52], (byte) -ENCODED[234], (short) 270));
				if (handlerName != null) {
					StringState state = new StringState();
					state.readFromBundle(bundle);
					if (checkResult(state)) {
						AddonBase handler = getHandler(handlerName);
						if (handler != null) {
							NameMessage message = new NameMessage();
							// The state's value is copied to name.
							message.name = state.value;
							handler.dispatch(message.type(), message);
						}
					}
				}
			} else if (event.equals(decode((byte) ENCODED[52], (byte) ENCODED[104], (short) 370))) {
				String handlerName = bundle.getString(decode((byte) ENCODED[52], (byte) -ENCODED[234], (short) 270));
				if (handlerName != null) {
					CountBundle state = new CountBundle();
					state.readFromBundle(bundle);
					if (checkResult(state)) {
						AddonBase handler = getHandler(handlerName);
						if (handler != null) {
							KeyValueMessage message = new KeyValueMessage();
							// The label becomes the key and the count becomes the value.
							message.key = state.label;
							message.value = state.count;
							handler.dispatch(message.type(), message);
						}
					}
				}
			} else if (event.equals(decode((byte) ENCODED[33], (byte) -ENCODED[267], (short) 287))) {
				if (isValidBundle(bundle)) {
					DownloadTaskBundle taskBundle = new DownloadTaskBundle();
					taskBundle.readFromBundle(bundle);
					
					String handlerName = bundle.getString(decode((byte) ENCODED[52], (byte) -ENCODED[234], (short) 270));
					if (checkResult(taskBundle)) {
						if (handlerName != null) {
							AddonBase handler = getHandler(handlerName);
							if (handler != null) {
								TaskHolder message = new TaskHolder();
								message.setTask(taskBundle.task);
								// The task is carried in a TaskHolder and sent with fixed code
								// 1700.
								handler.dispatch(1700, message);
							}
						}
					}
				}
			} else if (event.equals(decode((byte) ENCODED[50], (byte) ENCODED[104], (short) 432))) {
				String handlerName = bundle.getString(decode((byte) ENCODED[52], (byte) -ENCODED[234], (short) 270));
				if (handlerName != null) {
					CountNoteBundle state = new CountNoteBundle();
					state.readFromBundle(bundle);
					if (checkResult(state)) {
						AddonBase handler = getHandler(handlerName);
						if (handler != null) {
							NameValueMessage message = new NameValueMessage();
							// The note becomes the name and the count becomes the value.
							message.name = state.note;
							message.value = state.count;
							handler.dispatch(message.type(), message);
						}
					}
				}
			} else if (event.equals(decode((byte) ENCODED[68], (byte) ENCODED[104], (short) 387))) {
				if (isValidBundle(bundle)) {
					AddonBase handler = getHandler(bundle.getString(decode((byte) ENCODED[52], (byte) -ENCODED[234], (short) 270)));
					if (handler != null) {
						// Code 2200 is sent with a null payload, so the handler receives no
						// message object.
						handler.dispatch(2200, null);
					}
				}
			} else if (event.equals(decode((byte) ENCODED[4], (byte) ENCODED[104], (short) (ENCODED[260] + 1)))) {
				String handlerName = bundle.getString(decode((byte) ENCODED[52], (byte) -ENCODED[234], (short) 270));
				if (handlerName != null) {
					StringTripleState state = new StringTripleState();
					state.readFromBundle(bundle);
					if (checkResult(state)) {
						AddonBase handler = getHandler(handlerName);
						if (handler != null) {
							TitledMessage message = new TitledMessage();
							// The title maps to name, while url and description keep their names.
							message.name = state.title;
							message.url = state.url;
							message.description = state.description;
							handler.dispatch(message.type(), message);
						}
					}
				}
			}
		}
	}

	/**
	 * Counts built and registered handlers only; plugins held in pluginHandlers are not checked.
	 */
	final boolean hasHandler(String handlerName) {
		return this.createdHandlers.containsKey(handlerName) || this.registeredHandlers.containsKey(handlerName);
	}
}
