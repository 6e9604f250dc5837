/*
 * Maps a DynamicScheme to a Double whose choice depends on kind, mostly picking between a dark and
 * a light value.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
		public final int kind;
		public DynamicColorFunction(int kind) { this.kind = kind; }
		@Override public final Object apply(Object scheme) {
			// Kind 0 gives 20.0 for dark schemes and 100.0 for light ones; kind 1 gives 0.2 or
			// 0.12.
			switch (kind) {
				case 0: {
					DynamicColor background = MaterialDynamicColors.background;
					return ((DynamicScheme)scheme).isDark ? 20.0 : 100.0;
				}
				case 1: {
					DynamicColor background = MaterialDynamicColors.background;
					return ((DynamicScheme)scheme).isDark ? 0.2 : 0.12;
				}
				// Any other kind gives 30.0 or 90.0 when MaterialDynamicColors.a is false for the
				// scheme. Otherwise it gives MaterialDynamicColors.b of the scheme's source color,
				// widened to double.
				default: {
					DynamicScheme s = (DynamicScheme)scheme;
					if(!MaterialDynamicColors.a(s)) return s.isDark ? 30d : 90d;
					else return (double) MaterialDynamicColors.b(s.sourceColorHct, s);
				}
			}
		}
	}
