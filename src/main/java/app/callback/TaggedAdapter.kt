/*
 * Acts as one callback object for several unrelated listener interfaces, and each method casts the
 * wrapped self to the type it needs. The watchface transfer callbacks expect a WatchfaceHolder,
 * the descriptor-rendering visitor methods a vy.g renderer, the crop wheel listener a
 * UCropActivity, q an x8.l_2, test a ur.i, and the safe accessors a Bundle. The tag is read only
 * by accept, which chooses between a GPS sport tick, a device-address event, a sync error and a
 * connection state, and by toString. The watchface callbacks update fields on the
 * SifliWatchfaceService and then call notifyAll on its h object, which wakes any thread waiting on
 * that monitor so it can read the new values. Calling a method whose expected type does not match
 * self throws ClassCastException.
 */
package app.callback

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dradanor.orunningplus.databinding.ActivityGpsSportBinding
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.WatchfaceHolder
import com.polidea.rxandroidble3.exceptions.BleDisconnectedException
import com.sifli.serialtransport.serialTransService
import com.sifli.watchfacelibrary.SifliWatchfaceService
import com.topstep.melritec.sdk.exception.FcSyncStartFailedException
import com.yalantis.ucrop.UCropActivity


import java.security.Provider
import java.security.Security

import io.reactivex.rxjava3.functions.Predicate

import vx.k0_2
import vx.l0_2
import vx.m_2
import vx.q0
import vx.x_2

import vy.p_2


import yx.b0_2
import yx.f0_2
import yx.h0_2
import yx.i0_2
import yx.j0_2
import yx.r0_2
import yx.t_2
import yx.y_2
import yx.z_2

// Shared callback whose behaviour depends on [tag] and the wrapped [self] object.
class TaggedAdapter : Predicate<Any>, io.reactivex.rxjava3.functions.Consumer<Any>, m_2<Unit, StringBuilder>, com.crrepa.u1.a_2, x8.j_2<Any>, com.yalantis.ucrop.view.widget.HorizontalProgressWheelView.ScrollingListener {
	/**
	 * Read only by accept and toString. The Bundle constructor sets 9 and the no-argument
	 * constructor sets 0; any other value comes from the two-argument constructor.
	 */
	val tag: Int
	/**
	 * The object every callback casts to the type it expects, so a mismatch between self and the
	 * method being called fails at the cast.
	 */
	val self: Any

	constructor(self: Any, tag: Int) {
		this.tag = tag
		this.self = self
	}

	/**
	 * A null argument is replaced by a new empty Bundle, so self is a Bundle for every caller of
	 * the safe accessors.
	 */
	constructor(value: Bundle?) {
		this.tag = 9
		this.self = if (value == null) Bundle() else value
	}

	/**
	 * With tag 0, accept falls through to its else branch and toString uses the default object
	 * text.
	 */
	constructor() {
		this.tag = 0
		val set = HashSet<Any>()
		this.self = set
	}

	/**
	 * Only wakes the threads waiting on the service's h monitor. No field changes here, so waiters
	 * see whatever state earlier callbacks left.
	 */
	override fun a() {
		synchronized(((self as WatchfaceHolder).service as SifliWatchfaceService).h) {
			((self.service as SifliWatchfaceService).h as java.lang.Object).notifyAll()
		}
	}

	override fun d(mtu: Int) {
		val holder = self as WatchfaceHolder
		// 23 bytes is the default BLE ATT MTU. At that size b is forced to 1024 before the model
		// check runs.
		if (mtu == 23) {
			Log.d("watchfaceService", "onSerialMTUChangeResult use short packet")
			(holder.service as SifliWatchfaceService).b = 1024
		}
		(holder.service as SifliWatchfaceService).m.clear()
		// The list m is rebuilt with the single entry "V23" on every call, and then the first
		// three characters of Build.MODEL are looked up in it. A model such as "V2309A" gives
		// "V23" and forces b to 1024, while "Pixel 7" gives "Pix" and leaves b unchanged. A model
		// of three characters or fewer is compared whole.
		val service = holder.service
		service.m.add("V23")
		val model = Build.MODEL
		val modelPrefix = if (model.length > 3) model.substring(0, 3) else model
		if (service.m.contains(modelPrefix)) {
			Log.w("watchfaceService", "use short packet for issue list")
			service.b = 1024
		}
		// Logs b as the final packet length, whichever branch set it.
		Log.i("watchfaceService", "packet len final " + service.b)
	}

	override fun e(status: Int) {
		val service = (self as WatchfaceHolder).service as SifliWatchfaceService
		service.g = true
		// g is always set, but i is overwritten only when the status is 132. For every other
		// status the waiters are still woken with the old i.
		if (status == 132) {
			service.i = status
		}
		synchronized(service.h) {
			((self.service as SifliWatchfaceService).h as java.lang.Object).notifyAll()
		}
	}

	override fun a(status: Int) {
		// Only status 0 has an effect: k() runs, i becomes 6 and the waiters wake. Any nonzero
		// status is ignored.
		if (status == 0) {
			val service = (self as WatchfaceHolder).service as SifliWatchfaceService
			service.k()
			val currentService = self.service as SifliWatchfaceService
			currentService.i = 6
			synchronized(currentService.h) {
				((self.service as SifliWatchfaceService).h as java.lang.Object).notifyAll()
			}
		}
	}

	override fun d(property: h0_2, builder: StringBuilder) {
		vy.g.n(self as vy.g, property, builder)
	}

	/**
	 * S writes fragment.e under the "package-fragment" label. " in " and the containing
	 * declaration follow only when the options' n() is true.
	 */
	override fun e(fragment: b0_2, builder: StringBuilder) {
		val renderer = self as vy.g
		renderer.S(fragment.e, "package-fragment", builder)
		if (renderer.a.n()) {
			val inBuilder = builder.append(" in ")
			renderer.O(fragment.d_4(), inBuilder, false)
		}
	}

	// Dispatches watchface responses by their opcode
	override fun a(type: Int, bytes: ByteArray) {
		// Only type 4 is handled. The first byte selects the opcode, so bytes must hold at least
		// one byte. Opcodes not listed are dropped and no waiter is woken.
		if (type == 4) {
			when (bytes[0].toInt()) {
				1 -> SifliWatchfaceService.e((self as WatchfaceHolder).service as SifliWatchfaceService, bytes)
				3 -> SifliWatchfaceService.g((self as WatchfaceHolder).service as SifliWatchfaceService, bytes)
				5 -> SifliWatchfaceService.h((self as WatchfaceHolder).service as SifliWatchfaceService, bytes)
				7 -> SifliWatchfaceService.j((self as WatchfaceHolder).service as SifliWatchfaceService, bytes)
				14 -> {
					val service = (self as WatchfaceHolder).service as SifliWatchfaceService
					// d_3 is read at offset 2, and c is set before notifyAll, so the woken thread
					// finds both values.
					service.d_3 = com.crrepa.v1.m_2.b(bytes, 2)
					Log.d("watchfaceService", "processWatchfaceInfoCheck " + service.d_3)
					service.d("processWatchfaceInfoCheck: " + service.d_3)
					service.c = true
					// The resume fields at offsets 4 and 6 are read only when q is at least 3 and
					// the reply is longer than four bytes. A 4-byte reply, or a q of 2, resets t
					// to 0.
					if (service.q >= 3 && bytes.size > 4) {
						service.t = com.crrepa.v1.m_2.d(bytes, 4)
						service.u = com.crrepa.v1.m_2.d(bytes, 6)
						androidx.fragment.app.a_2.B(
							StringBuilder("info rsp resume state ").append(service.t)
								.append(", resume count "), service.u, "watchfaceService"
						)
					} else {
						service.t = 0
					}
					synchronized(service.h) {
						(service.h as java.lang.Object).notifyAll()
					}
				}

				9 -> {
					val service = (self as WatchfaceHolder).service as SifliWatchfaceService
					Log.d("watchfaceService", "processWatchfaceTotalEndRsp")
					// This final response sets c and the value at offset 2, as opcode 14 does, but
					// touches no resume fields.
					service.c = true
					service.d_3 = com.crrepa.v1.m_2.b(bytes, 2)
					synchronized(service.h) {
						(service.h as java.lang.Object).notifyAll()
					}
				}

				10 -> {
					val service = (self as WatchfaceHolder).service as SifliWatchfaceService
					service.c = true
					service.d_3 = com.crrepa.v1.m_2.b(bytes, 2)
					service.e = com.crrepa.v1.m_2.a(bytes, 4)
					Log.i("watchfaceService", "receive lose check + " + service.d_3 + ", index " + service.e)
					// A value of 8 at offset 2 ends the transfer with i set to 7. Any other value
					// is answered first and the waiters are woken afterwards.
					if (service.d_3 == 8) {
						Log.e("watchfaceService", "remote abort")
						service.i = 7
						synchronized(service.h) {
							(service.h as java.lang.Object).notifyAll()
						}
					} else {
						Log.d("watchfaceService", "sendWatchfaceLoseCheckRsp")
						// The reply has 11 written at offset 0 and 0 at offset 2 through m_2.b. It
						// is sent on the transport's b with the arguments 4, 4 and 0.
						val response = ByteArray(4)
						com.crrepa.v1.m_2.b(11, response, 0)
						com.crrepa.v1.m_2.b(0, response, 2)
						val transport = service.a
						serialTransService.d(transport.b, response, 4, 4, 0)
						synchronized(service.h) {
							(service.h as java.lang.Object).notifyAll()
						}
					}
				}
			}
		}
	}

	override fun accept(item: Any) {
		// Only the tag 3 branch assigns device, and it stays null when the binder has no adapter.
		var device: BluetoothDevice? = null
		when (this.tag) {
			2 -> {
				// Tag 2 receives the elapsed seconds as a Long. The three duration views are
				// refreshed before the selected value, and the Long is narrowed to Int for
				// formatting.
				val seconds = item as Long
				val activity = self as GpsSportActivity
				activity.elapsedTime = seconds
				val duration = DateUtils.formatDuration(seconds.toInt())
				(activity.mBind as ActivityGpsSportBinding).sportPanel.tvDuration.setText(duration)
				(activity.mBind as ActivityGpsSportBinding).sportPanel.tvDurationFull.setText(duration)
				(activity.mBind as ActivityGpsSportBinding).compactPanel.tvDuration.setText(duration)
				val dataType = activity.displayMode
				// displayMode picks the value to show, as the activity's switchDisplayMode does. Values
				// outside 1 to 9 fall back to the distance text, the same as 1.
				if (dataType == 1) {
					(activity.mBind as ActivityGpsSportBinding).sportPanel.tvSelectedValue.setText(activity.distanceText)
				} else if (dataType == 2) {
					(activity.mBind as ActivityGpsSportBinding).sportPanel.tvSelectedValue
						.setText(DateUtils.formatDuration(activity.elapsedTime.toInt()))
				} else if (dataType == 3) {
					(activity.mBind as ActivityGpsSportBinding).sportPanel.tvSelectedValue.setText(activity.heartRate.toString())
				} else if (dataType == 4) {
					(activity.mBind as ActivityGpsSportBinding).sportPanel.tvSelectedValue.setText(DateUtils.formatPace(activity.paceSample))
				} else if (dataType == 5) {
					val valueView = (activity.mBind as ActivityGpsSportBinding).sportPanel.tvSelectedValue
					val speed = activity.currentSpeed
					// When CURR_UNIT is nonzero, the speed is converted from kilometres to miles.
					// For example, 10.0 shows as "6.21", otherwise as "10.00".
					valueView.setText(
						CommonUtils.formatNumber(
							if (SharedPrefsUtils.getInt("CURR_UNIT", 0) != 0) speed * 0.6213712f else speed,
							"0.00"
						)
					)
				} else if (dataType == 6) {
					// Average and maximum speed follow the same unit rule and the same two-decimal
					// format.
					val valueView = (activity.mBind as ActivityGpsSportBinding).sportPanel.tvSelectedValue
					val avgSpeed = activity.avgSpeed
					valueView.setText(
						CommonUtils.formatNumber(
							if (SharedPrefsUtils.getInt("CURR_UNIT", 0) != 0) avgSpeed * 0.6213712f else avgSpeed,
							"0.00"
						)
					)
				} else if (dataType == 7) {
					val valueView = (activity.mBind as ActivityGpsSportBinding).sportPanel.tvSelectedValue
					val maxSpeed = activity.maxSpeed
					valueView.setText(
						CommonUtils.formatNumber(
							if (SharedPrefsUtils.getInt("CURR_UNIT", 0) != 0) maxSpeed * 0.6213712f else maxSpeed,
							"0.00"
						)
					)
				} else if (dataType == 8) {
					(activity.mBind as ActivityGpsSportBinding).sportPanel.tvSelectedValue
						.setText(CommonUtils.formatNumber(activity.totalCalories, "0"))
				} else if (dataType == 9) {
					(activity.mBind as ActivityGpsSportBinding).sportPanel.tvSelectedValue.setText(activity.totalStep.toString())
				} else {
					(activity.mBind as ActivityGpsSportBinding).sportPanel.tvSelectedValue.setText(activity.distanceText)
				}

				// This fires once per session and only when a tick lands exactly on the time goal. A
				// tick that skips past that value never triggers it.
				if (!activity.timeGoalReached && activity.elapsedTime == activity.timeGoal.toLong()) {
					activity.timeGoalReached = true
					activity.speakSportInfo(false)
				}

				// When the device is not worn, only the log line is written. Otherwise each tick
				// sends elapsed seconds, steps, distance, pace, heart rate and calories, followed
				// by a trailing 0.
				if (!activity.isWearing) {
					AppLogger.d("投屏指令不可用")
				} else {
					BleDeviceManager.getInstance().sendSportData(
						activity.elapsedTime.toInt(), activity.totalStep,
						activity.totalDistance, activity.paceSample,
						activity.heartRate, activity.totalCalories, 0
					)
				}
				return
			}

			3 -> {
				val event = item as cs.a_2
				// Tag 3 acts only on events with code 10001, whose b holds the target address
				// string.
				if (event.a == 10001) {
					val address = event.b as String
					val connectedDevice = ((self as w4.b).b as hr.l_2).f_2.f()
					if (connectedDevice != null) {
						val deviceAddress = connectedDevice.getAddress()
						if (deviceAddress != null) {
							val connector = self
							// The key drops the colons from the connected device address, so
							// "AA:BB:CC:DD:EE:FF" is stored under "ad2_AABBCCDDEEFF" with the
							// event address as the value. Nothing is saved when no device or
							// address is known.
							val addressKey = deviceAddress.replace(":", "")
							(connector.e as SharedPreferences).edit().putString("ad2_" + addressKey, address).apply()
						}
					}
					// The reconnect runs only while the state is CONNECTED and connector.a is
					// true.
					if ((self.b as hr.l_2).f_2.g() == rs.e.CONNECTED) {
						val connector = self
						if (connector.a) {
							val binder = connector.f as p5.c_2
							val flag = (connector.b as hr.l_2).m.d
							val adapter = binder.d_3 as BluetoothAdapter?
							if (adapter != null) {
								device = adapter.getRemoteDevice(address)
							}
							val logTag = binder.c as String
							val completable: io.reactivex.rxjava3.core.Completable
							// Without a remote device, only the X and c0 calls run and the work is
							// an already completed Completable.
							if (device == null) {
								n40.a_2.a.X(logTag)
								ic.c_2.c0(address)
								completable = io.reactivex.rxjava3.core.Completable.complete()
							} else {
								n40.a_2.a.X(logTag)
								ic.c_2.c0(device.getAddress(), flag)
								val source = vs.a_2(binder, device, flag)
								completable = io.reactivex.rxjava3.internal.operators.completable.c_2(source, 1)
							}
							// Both branches are wrapped again with argument 7 and g() is called at
							// once. Its result replaces connector.g.
							connector.g = io.reactivex.rxjava3.internal.operators.completable.c_2(completable, 7).g()
						}
					}
				}
				return
			}

			4 -> {
				val error = item as Throwable
				n40.a_2.a.X("Fc#Sync")
				ic.c_2.d0()
				// BleDisconnectedException maps to -1. FcSyncStartFailedException with reason 1 or
				// 2 maps to -2 or -3. Every other reason or exception type maps to -128.
				val code: Int
				if (error is BleDisconnectedException) {
					code = -1
				} else if (error is FcSyncStartFailedException) {
					val reason = error.reason
					if (reason == 1) {
						code = -2
					} else if (reason == 2) {
						code = -3
					} else {
						code = -128
					}
				} else {
					code = -128
				}
				(self as vr.l_2).e = false
				self.f.onNext(code)
				return
			}

			else -> {
				// Every tag other than 2, 3 and 4, including 0 and 9, treats item as an rs.e
				// state. c is cleared only on CONNECTED, and other states leave it alone.
				val state = item as rs.e
				if (state == rs.e.CONNECTED) {
					(self as vr.u_2).c = null
				}
				return
			}
		}
	}

	override fun b(status: Int) {
		if (status == 0) {
			val service = (self as WatchfaceHolder).service as SifliWatchfaceService
			// The f flag limits the wakeup to the first status 0. Later zeros do nothing, because
			// nothing here resets f.
			if (!service.f) {
				service.f = true
				synchronized(service.h) {
					((self.service as SifliWatchfaceService).h as java.lang.Object).notifyAll()
				}
			}
		}
	}

	override fun c(deltaSize: Int) {
		SifliWatchfaceService.C += deltaSize.toLong()
		// C, D and E are static, so every service instance shares them. Progress is the whole
		// percentage of C over D, truncated, so 512 of 2048 gives 25. D must be nonzero, because
		// Long division by zero throws ArithmeticException.
		val progress = (SifliWatchfaceService.C * 100L / SifliWatchfaceService.D).toInt()
		// A broadcast goes out only when the percentage changes, so several small deltas within
		// one percent send nothing.
		if (progress != SifliWatchfaceService.E) {
			SifliWatchfaceService.E = progress
			val service = (self as WatchfaceHolder).service as SifliWatchfaceService
			val intent = Intent("com.sifli.watchfacelibrary.broadcast.BROADCAST_PROGRESS")
			intent.putExtra("Sifli.watchfacelibrary.broadcast.EXTRA_WATCHFACE_PROGRESS", progress)
			// LocalBroadcastManager delivers only to receivers registered in this process.
			LocalBroadcastManager.getInstance(service).sendBroadcast(intent)
		}
	}

	override fun f(parameter: r0_2, builder: StringBuilder) {
		(self as vy.g).e0(parameter, true, builder, true)
	}

	override fun g(setter: j0_2, builder: StringBuilder) {
		renderAccessor(setter, builder, "setter")
	}

	fun safeContainsKey(key: String): Boolean {
		try {
			return (this.self as Bundle).containsKey(key)
		} catch (e: Throwable) {
			qf.a_2.d("SafeBundle", "containsKey exception. key:")
			return false
		}
	}

	override fun i(klass: y_2, builder: StringBuilder) {
		val renderer = self as vy.g
		// An enum entry skips the visibility here and, further down, the type parameters, the
		// primary constructor and the supertypes.
		val isEnumEntry = klass.getKind() == vx.f.ENUM_ENTRY
		// When r() is true, the annotations, modifiers and keyword are skipped and only the name
		// part follows.
		if (!renderer.r()) {
			val contextReceivers = klass.W()
			renderer.B(contextReceivers, builder)
			renderer.y(builder, klass, null)
			if (!isEnumEntry) {
				renderer.g0(klass.getVisibility(), builder)
			}
			// Modality is left out for an interface that is ABSTRACT and for a FINAL class whose
			// kind's a() is true. All other combinations render it.
			if ((klass.getKind() != vx.f.INTERFACE || klass.h() != x_2.ABSTRACT) && (!klass.getKind().a() || klass.h() != x_2.FINAL)) {
				renderer.K(klass.h(), builder, vy.g.v(klass))
			}
			renderer.J(klass, builder)
			// Each keyword is printed only when it is enabled in the renderer's q() set and also
			// holds for the class.
			renderer.M(builder, renderer.q().contains(vy.h.INNER) && klass.r(), "inner")
			renderer.M(builder, renderer.q().contains(vy.h.DATA) && klass.v0(), "data")
			renderer.M(builder, renderer.q().contains(vy.h.INLINE) && klass.isInline(), "inline")
			renderer.M(builder, renderer.q().contains(vy.h.VALUE) && klass.i(), "value")
			renderer.M(builder, renderer.q().contains(vy.h.FUN) && klass.c0(), "fun")
			val keyword: String
			// q0 takes "typealias" before the companion check. Otherwise the kind's ordinal picks
			// the word, from 0 for class to 5 for object, and any other ordinal throws
			// NoWhenBranchMatchedException.
			if (klass is q0) {
				keyword = "typealias"
			} else if (klass.Y()) {
				keyword = "companion object"
			} else {
				keyword = when (klass.getKind().ordinal) {
					0 -> "class"
					1 -> "interface"
					2 -> "enum class"
					3 -> "enum entry"
					4 -> "annotation class"
					5 -> "object"
					else -> throw NoWhenBranchMatchedException()
				}
			}
			builder.append(renderer.H(keyword))
		}
		val isCompanion = wy.e.l(klass)
		val options = renderer.a
		if (!isCompanion) {
			if (!renderer.r()) {
				vy.g.W(builder)
			}
			renderer.O(klass, builder, true)
		} else {
			// For a companion, option 31 adds "companion object" in r() mode, plus "of" and the
			// container name when there is a container.
			if (options.G.getValue(options, vy.k_2.Y[31]) as Boolean) {
				if (renderer.r()) {
					builder.append("companion object")
				}
				vy.g.W(builder)
				val container = klass.d_4()
				if (container != null) {
					builder.append("of ")
					builder.append(renderer.N(container.getName(), false))
				}
			}
			// The companion's own name is written only when u() is true or the name differs from
			// uy.g.b.
			if (renderer.u() || klass.getName() != uy.g.b) {
				if (!renderer.r()) {
					vy.g.W(builder)
				}
				builder.append(renderer.N(klass.getName(), true))
			}
		}
		if (!isEnumEntry) {
			val typeParameters = klass.g()
			renderer.c0(typeParameters, builder, false)
			renderer.z(klass, builder)
			if (!klass.getKind().a()) {
				// The primary constructor is rendered only for kinds whose a() is false, only with
				// option 7 on, and only when one exists.
				if (options.i.getValue(options, vy.k_2.Y[7]) as Boolean) {
					val primaryConstructor = klass.v()
					if (primaryConstructor != null) {
						builder.append(" ")
						renderer.y(builder, primaryConstructor, null)
						renderer.g0(primaryConstructor.getVisibility(), builder)
						builder.append(renderer.H("constructor"))
						renderer.f0(primaryConstructor.z(), primaryConstructor.e0(), builder)
					}
				}
			}
			// Supertypes are skipped when option 22 is on, when sx.i.D holds for klass.f(), when
			// the list is empty, or when the only entry passes sx.i.w. Otherwise they are joined
			// with ", " after ": ".
			if (!(options.x.getValue(options, vy.k_2.Y[22]) as Boolean) && !sx.i.D(klass.f())) {
				val supertypes = klass.l().e()
				if (!supertypes.isEmpty() && (supertypes.size != 1 || !sx.i.w(supertypes.iterator().next() as kz.w))) {
					vy.g.W(builder)
					builder.append(": ")
					@Suppress("UNCHECKED_CAST")
					val renderSupertype = vy.f(renderer, 1) as (Any?) -> CharSequence
					supertypes.joinTo(builder, ", ", transform = renderSupertype)
				}
			}
			renderer.h0(typeParameters, builder)
		}
	}

	override fun j(packageView: yx.w, builder: StringBuilder) {
		val renderer = self as vy.g
		renderer.S(packageView.d, "package", builder)
		if (renderer.a.n()) {
			val contextBuilder = builder.append(" in context of ")
			renderer.O(packageView.c, contextBuilder, false)
		}
	}

	/**
	 * Throws ClassCastException unless self is a Bundle, as it is with the Bundle constructor.
	 */
	fun getBundle(): Bundle {
		return this.self as Bundle
	}

	override fun l(function: vx.t_2, builder: StringBuilder) {
		renderFunctionBody(function, builder)
	}

	override fun m(declaration: z_2, builder: StringBuilder) {
		(self as vy.g).O(declaration, builder, true)
	}

	override fun n(getter: i0_2, builder: StringBuilder) {
		renderAccessor(getter, builder, "getter")
	}

	override fun o(receiver: yx.u_2, builder: StringBuilder) {
		builder.append(receiver.getName())
	}

	/** The uCrop view of the crop screen (read as a plain Activity: the served uCrop 2.2.0 extends the support library's AppCompatActivity). */
	private fun uCropViewOf(activity: UCropActivity): com.yalantis.ucrop.view.UCropView =
		(activity as android.app.Activity).findViewById(com.yalantis.ucrop.R.id.ucrop)

	/** The crop image view of the crop screen. */
	private fun cropViewOf(activity: UCropActivity): com.yalantis.ucrop.view.GestureCropImageView =
		uCropViewOf(activity).cropImageView

	override fun onScroll(delta: Float, totalDistance: Float) {
		val activity = self as UCropActivity
		// A positive delta zooms in around the centre of the crop rectangle. Zero and negative
		// deltas scale down.
		if (delta > 0.0f) {
			val cropView = cropViewOf(activity)
			val currentScale = cropView.getCurrentScale()
			// The step is the scale range divided by 15000, times delta. With max 10, min 1 and
			// delta 300, the target is the current scale plus 0.18.
			val scale = (cropViewOf(activity).getMaxScale() - cropViewOf(activity).getMinScale()) / 15000.0f * delta + currentScale
			val cropRect = uCropViewOf(activity).overlayView.cropViewRect
			cropView.zoomInImage(scale, cropRect.centerX(), cropRect.centerY())
		} else {
			val cropView = cropViewOf(activity)
			val currentScale = cropView.getCurrentScale()
			val scale = (cropViewOf(activity).getMaxScale() - cropViewOf(activity).getMinScale()) / 15000.0f * delta + currentScale
			val cropRect = uCropViewOf(activity).overlayView.cropViewRect
			val centerX = cropRect.centerX()
			val centerY = cropRect.centerY()
			// The shrink is applied as a ratio to the current scale, and only if the target stays
			// at or above the minimum. A step that would go below it is dropped, not clamped.
			if (scale >= cropView.getMinScale()) {
				cropView.postScale(scale / cropView.getCurrentScale(), centerX, centerY)
			}
		}
	}

	override fun onScrollEnd() {
		// When the wheel stops, the image is moved back, with animation, until it covers the crop
		// bounds.
		cropViewOf(self as UCropActivity).setImageToWrapCropBounds(true)
	}

	override fun onScrollStart() {
		// Any running animation is cancelled before the scroll starts changing the scale.
		cropViewOf(self as UCropActivity).cancelAllAnimations()
	}

	override fun p(typeAlias: yx.f, builder: StringBuilder) {
		val renderer = self as vy.g
		renderer.y(builder, typeAlias, null)
		renderer.g0(typeAlias.f, builder)
		renderer.J(typeAlias, builder)
		builder.append(renderer.H("typealias"))
		builder.append(" ")
		renderer.O(typeAlias, builder, true)
		renderer.c0(typeAlias.g(), builder, false)
		renderer.z(typeAlias, builder)
		// The aliased type comes from X0() after casting the alias to iz.w.
		builder.append(" = ").append(renderer.X((typeAlias as iz.w).X0()))
	}

	// Tries the preferred providers first and falls back to the default one
	override fun q(transformation: String): Any? {
		// Security.getProvider returns null for a provider that is not installed, so the list
		// holds zero to two entries, with GmsCore first.
		val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")
		val providers = ArrayList<Provider>()
		for (index in 0 until 2) {
			val provider = Security.getProvider(providerNames[index])
			if (provider != null) {
				providers.add(provider)
			}
		}
		var firstError: Exception? = null
		// The first provider whose b call succeeds is returned. Failures are caught and the next
		// provider is tried.
		for (provider in providers) {
			val engine = self as x8.l_2<*>
			try {
				return engine.b(transformation, provider)
			} catch (e: Exception) {
				if (firstError == null) {
					firstError = e
				}
			}
		}
		// If every named provider failed, or none is installed, b runs with a null provider, and
		// any exception from this call reaches the caller.
		return (self as x8.l_2<*>).b(transformation, null)
	}

	override fun r(constructorDescriptor: yx.i, builder: StringBuilder) {
		val renderer = self as vy.g
		renderer.y(builder, constructorDescriptor, null)
		val options = renderer.a
		val properties = vy.k_2.Y
		val visibilityRendered: Boolean
		// Visibility is written when option 13 is on or the containing class is not SEALED. The
		// result records whether anything was written.
		if ((options.o.getValue(options, properties[13]) as Boolean) || constructorDescriptor.b0().h() != x_2.SEALED) {
			visibilityRendered = renderer.g0(constructorDescriptor.getVisibility(), builder)
		} else {
			visibilityRendered = false
		}
		renderer.I(builder, constructorDescriptor)
		val renderPrimaryKeyword = options.P.getValue(options, properties[40]) as Boolean
		val isPrimary = constructorDescriptor.D
		// For example, a primary constructor with no visibility written and option 40 off gets no
		// "constructor" keyword.
		val renderKeyword = renderPrimaryKeyword || !isPrimary || visibilityRendered
		if (renderKeyword) {
			builder.append(renderer.H("constructor"))
		}
		val container = constructorDescriptor.d()
		// Option 25 adds the container's name and the constructor's type parameters, and then h0
		// at the end.
		if (options.A.getValue(options, properties[25]) as Boolean) {
			if (renderKeyword) {
				builder.append(" ")
			}
			renderer.O(container, builder, true)
			renderer.c0(constructorDescriptor.getTypeParameters(), builder, false)
		}
		renderer.f0(constructorDescriptor.z(), constructorDescriptor.e0(), builder)
		// For a secondary constructor with option 15 on, ": this(...)" lists the primary
		// parameters whose W0() is false and whose j is null. If none qualify, nothing is
		// appended.
		if ((options.q.getValue(options, properties[15]) as Boolean) && !isPrimary) {
			val primaryConstructor = container.v()
			if (primaryConstructor != null) {
				val parameters = primaryConstructor.z()
				val requiredParameters = ArrayList<Any?>()
				for (parameter in parameters) {
					val valueParameter = parameter as r0_2
					if (!valueParameter.W0() && valueParameter.j == null) {
						requiredParameters.add(parameter)
					}
				}
				if (!requiredParameters.isEmpty()) {
					builder.append(" : ")
					builder.append(renderer.H("this"))
					@Suppress("UNCHECKED_CAST")
					val renderArgument = vy.d.n
					builder.append(requiredParameters.joinToString(", ", "(", ")", transform = renderArgument))
				}
			}
		}
		if (options.A.getValue(options, vy.k_2.Y[25]) as Boolean) {
			renderer.h0(constructorDescriptor.getTypeParameters(), builder)
		}
	}

	override fun s(typeParameter: yx.h, builder: StringBuilder) {
		(self as vy.g).a0(typeParameter, builder, true)
	}

	fun safeGetInt(key: String, defaultValue: Int): Int {
		try {
			return (this.self as Bundle).getInt(key, defaultValue)
		} catch (e: Throwable) {
			cm.c_2.y("SafeBundle", StringBuilder("getInt exception: "), e)
			return defaultValue
		}
	}

	override fun test(item: Any): Boolean {
		val event = item as ss.c_2
		val source = self as ur.i
		// Reads the value currently held in source.i.a. A completion notification or a k_2 value
		// counts as no state, which gives state type 0.
		val current = source.i.a.get()
		val state = (if (io.reactivex.rxjava3.internal.util.NotificationLite.isComplete(current)
			|| current is io.reactivex.rxjava3.internal.util.k_2) null else current) as ur.b?
		val stateType = if (state != null) state.a else 0
		val value = event.a
		// Only a stored state of type 2 is replaced, with a new type-2 state carrying the event's
		// value.
		if (stateType == 2) {
			val update = ur.b(2, value)
			source.i.onNext(update)
		}
		// The predicate passes only events whose value is exactly 100, whichever way the state
		// branch went.
		return value == 100
	}

	override fun toString(): String {
		return when (this.tag) {
			// Tag 9 prints the Bundle's own text, or "null" if building that text throws. Other
			// tags use the default object text.
			9 -> {
				val text: String? = try {
					(this.self as Bundle).toString()
				} catch (e: Throwable) {
					qf.a_2.d("SafeBundle", "toString exception.")
					null
				}

				text ?: "null"
			}

			else -> super.toString()
		}
	}

	fun safeGetString(key: String): String? {
		try {
			return (this.self as Bundle).getString(key)
		} catch (e: Throwable) {
			cm.c_2.y("SafeBundle", StringBuilder("getString exception: "), e)
			// A failure returns "", while a missing key gives Bundle.getString's null, so callers
			// can tell the two apart.
			return ""
		}
	}

	fun safePutInt(key: String, value: Int) {
		try {
			(this.self as Bundle).putInt(key, value)
		} catch (e: Throwable) {
			// On failure the value is not stored and the caller gets no signal beyond the log.
			cm.c_2.y("SafeBundle", StringBuilder("putInt exception: "), e)
		}
	}

	fun renderFunctionBody(function: vx.t_2, builder: StringBuilder) {
		val renderer = self as vy.g
		val options = renderer.a
		// When r() is true, all modifiers and the "fun" keyword are skipped. The name, value
		// parameters and the V step render in both modes.
		if (!renderer.r()) {
			val properties = vy.k_2.Y
			// With option 5 on, annotations and modifiers are skipped, but "fun" is still written.
			if (!(options.g.getValue(options, properties[5]) as Boolean)) {
				renderer.B(function.n0(), builder)
				renderer.y(builder, function, null)
				renderer.g0(function.getVisibility(), builder)
				renderer.L(builder, function)
				// With option 44 on, tailrec, inline, infix and operator are printed in addition
				// to suspend. With it off, only suspend is printed.
				if (options.T.getValue(options, properties[44]) as Boolean) {
					renderer.J(function, builder)
				}
				renderer.R(builder, function)
				if (options.T.getValue(options, properties[44]) as Boolean) {
					// The modifier is shown unless an overridden function already carries it
					val isOperator = function.isOperator() &&
						(function.e().none { (it as vx.t_2).isOperator() } ||
							options.O.getValue(options, vy.k_2.Y[39]) as Boolean)
					val isInfix = function.isInfix() &&
						(function.e().none { (it as vx.t_2).isInfix() } ||
							options.O.getValue(options, vy.k_2.Y[39]) as Boolean)
					renderer.M(builder, function.u(), "tailrec")
					renderer.M(builder, function.isSuspend(), "suspend")
					renderer.M(builder, function.isInline(), "inline")
					renderer.M(builder, isInfix, "infix")
					renderer.M(builder, isOperator, "operator")
				} else {
					renderer.M(builder, function.isSuspend(), "suspend")
				}
				renderer.I(builder, function)
				// When u() is true, the two hidden-status flags appear as inline comment markers.
				if (renderer.u()) {
					if (function.r0()) {
						builder.append("/*isHiddenToOvercomeSignatureClash*/ ")
					}
					if (function.t0()) {
						builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ")
					}
				}
			}
			builder.append(renderer.H("fun"))
			builder.append(" ")
			renderer.c0(function.getTypeParameters(), builder, true)
			renderer.U(builder, function)
		}
		renderer.O(function, builder, true)
		renderer.f0(function.z(), function.e0(), builder)
		renderer.V(builder, function)
		val returnType = function.getReturnType()
		val properties = vy.k_2.Y
		if (!(options.l.getValue(options, properties[10]) as Boolean)) {
			// With options 10 and 9 off, a non-null type is written unless sx.i.C matches it
			// against sx.o_2.d. With option 9 on, a null type still prints ": [NULL]". Option 10
			// on omits the return type entirely.
			if (!(options.k.getValue(options, properties[9]) as Boolean) && returnType != null) {
				if (!sx.i.C(returnType, sx.o_2.d)) {
					builder.append(": ")
					builder.append(if (returnType == null) "[NULL]" else renderer.X(returnType))
				}
			} else {
				builder.append(": ")
				builder.append(if (returnType == null) "[NULL]" else renderer.X(returnType))
			}
		}
		renderer.h0(function.getTypeParameters(), builder)
	}

	fun renderAccessor(accessor: k0_2, builder: StringBuilder, accessorType: String) {
		val renderer = self as vy.g
		val options = renderer.a
		// Ordinal 0 writes "getter for" or "setter for" followed by the property, ordinal 1
		// renders the accessor as a function, and ordinal 2 writes nothing.
		when ((options.H.getValue(options, vy.k_2.Y[32]) as p_2).ordinal) {
			0 -> {
				renderer.J(accessor, builder)
				builder.append(accessorType + " for ")
				val property: l0_2 = (accessor as f0_2).V0()
				vy.g.n(renderer, property, builder)
			}

			1 -> renderFunctionBody(accessor, builder)

			2 -> {}

			else -> throw NoWhenBranchMatchedException()
		}
	}
}
