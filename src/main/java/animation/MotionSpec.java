/*
 * Turns an animator XML resource into per-property timing and value data. loadSpec inflates the
 * resource and passes its animators to fromAnimators, which fills two maps keyed by each
 * ObjectAnimator's property name. Only the timings map takes part in equality and hashing, so two
 * specs with equal timings but different values compare equal.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.Log;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class MotionSpec {
   public final SimpleArrayMap<String, MotionTiming> timings = new SimpleArrayMap();
   public final SimpleArrayMap<String, PropertyValuesHolder[]> valuesHolders = new SimpleArrayMap();

   public static MotionSpec loadSpec(Context context, int id) {
      MotionSpec spec;
      try {
         Animator animator = AnimatorInflater.loadAnimator(context, id);
         // Only the direct children of a set are read. A nested set is not an ObjectAnimator, so
         // fromAnimators throws, and the catch below turns that into null.
         if (animator instanceof AnimatorSet) {
            spec = fromAnimators(((AnimatorSet)animator).getChildAnimations());
         } else {
            if (animator != null) {
               ArrayList list = new ArrayList();
               list.add(animator);
               return fromAnimators(list);
            }

            return null;
         }
      } catch (Exception e) {
         Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
         return null;
      }

      return spec;
   }

   public static MotionSpec fromAnimators(ArrayList<Animator> animators) {
      MotionSpec spec = new MotionSpec();
      int i = 0;

      for(int size = animators.size(); i < size; ++i) {
         Animator animator = animators.get(i);
         if (!(animator instanceof ObjectAnimator)) {
            throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
         }

         ObjectAnimator objectAnimator = (ObjectAnimator)animator;
         // A later animator with the same property name replaces the earlier entry in both maps.
         spec.valuesHolders.put(objectAnimator.getPropertyName(), objectAnimator.getValues());
         MotionTiming timing = new MotionTiming();
         // Repeat mode 1 is ValueAnimator.RESTART. Both defaults are overwritten below with the
         // animator's own values.
         timing.repeatCount = 0;
         timing.repeatMode = 1;
         timing.delay = objectAnimator.getStartDelay();
         timing.duration = objectAnimator.getDuration();
         timing.interpolator = objectAnimator.getInterpolator();
         timing.repeatCount = objectAnimator.getRepeatCount();
         timing.repeatMode = objectAnimator.getRepeatMode();
         spec.timings.put(objectAnimator.getPropertyName(), timing);
      }

      return spec;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MotionSpec)) {
         return false;
      } else {
         MotionSpec that = (MotionSpec)other;
         return this.timings.equals(that.timings);
      }
   }

   @Override
   public int hashCode() {
      return this.timings.hashCode();
   }

   @Override
   public String toString() {
      return "\n" + this.getClass().getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
   }
}
