/*
 * Records an age range and a gender through DemographyTask's static setters and applies them. It
 * then checks the singleton repository: one unsent row, named after Demography, whose value holds
 * those fields as Options. After markAsSent, nothing is left unsent.
 */
package com.zalbeto.android.demography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cluifyshaded.scala.Option;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.collection.immutable.List;

import com.zalbeto.android.ZalbetoTestContext;
import com.zalbeto.android.model.Demography;
import com.zalbeto.android.model.Male$;
import com.zalbeto.android.model.SingletonInstance;
import com.zalbeto.android.repository.SingletonRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DemographyTaskTest {
    @Test
    public void applyWritesAnUnsentRowThatMarkAsSentClears() {
        Context context = ZalbetoTestContext.get();
        // Clears static values that earlier tests may have set.
        DemographyTask.unsetAll();
        DemographyTask.setAge((byte) 20, (byte) 30);
        DemographyTask.setGender(Male$.MODULE$);
        assertTrue(DemographyTask.apply(context));

        SingletonRepository repository = new SingletonRepository(context);
        List<SingletonInstance> unsent = repository.selectUnsent();
        assertEquals(1, unsent.size());
        assertEquals(Demography.class.getName(), unsent.head().className());
        // The ages are boxed bytes in Some<Object>; the raw Option cast fits the gender into
        // Demography's parameter type.
        assertEquals(new Demography(new Some<Object>((byte) 20), new Some<Object>((byte) 30), (Option) new Some<>(Male$.MODULE$)), unsent.head().value());

        repository.markAsSent(unsent.head());
        assertTrue(repository.selectUnsent().isEmpty());
    }
}
