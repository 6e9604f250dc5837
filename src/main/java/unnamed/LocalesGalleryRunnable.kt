package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.timepicker.MaterialTimePicker
import cz.belremex.quiltcat.domain.pattern.JsonPattern
import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryViewModel
import java.util.Optional
import timber.log.Timber

/**
 * mode picks the task, and target is cast to the type each branch expects.
 */
class LocalesGalleryRunnable(target: Any, mode: Int) : Runnable {
    override fun run() {
        val target = this.target

        when (mode) {
            0 -> {
                // Only on API 33 and above. Older versions go straight to setting the flag.
                if (Build.VERSION.SDK_INT >= 33) {
                    val context = target as Context

                    val componentName = ComponentName(
                        context, "androidx.appcompat.app.AppLocalesMetadataHolderService"
                    )

                    val pm = context.packageManager
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED. Enabling the service at the end means
                    // this sync runs only until it is enabled.
                    if (pm.getComponentEnabledSetting(componentName) != 1) {
                        // When no application locales are set, pass the stored locales to the
                        // framework locale manager, then enable the metadata holder service.
                        if (AppCompatDelegate.getApplicationLocales().isEmpty()) {
                            val currentLocales = androidx.appcompat.app.e.b(context)
                            // "locale" is the locale manager's service name. When it is null, the
                            // locales are not passed on, but the service is still enabled.
                            val manager = context.getSystemService("locale")
                            if (manager != null) {
                                AppCompatDelegate.b.b(
                                    manager,
                                    AppCompatDelegate.a.a(currentLocales)
                                )
                            }
                        }
                        pm.setComponentEnabledSetting(
                            componentName,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    }
                }
                // Set on every mode-0 run, whatever the API level.
                AppCompatDelegate.f_3 = true
            }
            1 -> {
                val model = target as ColorsGalleryViewModel
                val jsonPattern: Optional<JsonPattern> = model.patternRepository.getJsonPattern(model.patternId)
                // A missing pattern is only logged. model.pattern stays unchanged and no colours
                // are loaded.
                if (!jsonPattern.isPresent) {
                    Timber.e("Pattern %s not found", model.patternId)
                } else {
                    val pattern = jsonPattern.get()
                    model.pattern = pattern
                    model.loadColors(pattern)
                }
            }
            2 -> {
                val presenter = (target as MaterialTimePicker).y
                // Only a presenter of type f is acted on. Any other presenter is left alone.
                if (presenter is com.google.android.material.timepicker.f) {
                    presenter.b()
                }
            }
            else -> {
                // Fallback: target is a no-argument function, and its result is discarded.
                val function = target as Function0<*>
                function.invoke()
            }
        }
    }

    @JvmField
    val target: Any

    @JvmField
    val mode: Int

    init {
        this.target = target
        this.mode = mode
    }
}
