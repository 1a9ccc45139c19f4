/*
 * Robolectric tests of the app's content provider and of the gdpr data-binding layouts. The
 * provider answers is_signed_in and is_paying from the "account" and "Billing" preferences as
 * one-row cursors. The binding tests check that included bullet bindings link to their outer
 * binding, and that a mapper rejects views whose tag is missing or names another layout.
 */
package com.quarenex.interval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gdpr.GdprBinding;

@RunWith(RobolectricTestRunner.class)
public class RestTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Queries a path under the provider, expects exactly one row and returns its first column;
     * try-with-resources closes the cursor.
     */
    private int ask(String path) {
        try (Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://com.quarenex.interval.provider/" + path), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(1, cursor.getCount());
            return cursor.getInt(0);
        }
    }

    @Test
    public void providerAnswersSignInAndPurchase() {
        assertEquals(0, ask("is_signed_in"));
        assertEquals(0, ask("is_paying"));
        context.getSharedPreferences("account", Context.MODE_PRIVATE).edit().putBoolean("signed in", true).commit();
        // An expiry one minute ahead counts as paying.
        context.getSharedPreferences("Billing", Context.MODE_PRIVATE).edit()
                .putLong("ExpireDate", System.currentTimeMillis() + 60_000).commit();
        assertEquals(1, ask("is_signed_in"));
        assertEquals(1, ask("is_paying"));
        // An unknown path is expected to give a null cursor rather than an error.
        assertNull(context.getContentResolver().query(
                Uri.parse("content://com.quarenex.interval.provider/other"), null, null, null, null));
    }

    @Test
    public void gdprLayoutBindsWithItsBulletsLinked() {
        View view = LayoutInflater.from(context).inflate(R.layout.gdpr, null);
        GdprBinding binding = (GdprBinding) DataBindingUtil.bind(view, R.layout.gdpr);
        // Each of the four included bullets must point back to the outer binding and have every
        // dirty bit set.
        for (ViewDataBinding bullet : new ViewDataBinding[]{binding.firstInclude, binding.secondInclude,
                binding.thirdInclude, binding.fourthInclude}) {
            assertSame(binding, bullet.containingBinding);
            assertEquals(-1L, bullet.dirtyFlags);
        }
        assertSame(view.findViewById(R.id.gdpr_bullet_3), binding.firstInclude.root);
        assertSame(view.findViewById(R.id.gdpr_divider), binding.divider);
        // The binding is kept under the dataBinding key, and the plain tag is expected to be
        // cleared.
        assertSame(binding, view.getTag(R.id.dataBinding));
        assertNull(view.getTag());
    }

    @Test
    public void mapperRejectsMissingOrWrongTags() {
        // The mapper from the bebasewithads package, not the one DataBindingUtil starts from.
        com.quarenex.bebasewithads.DataBinderMapperImpl mapper = new com.quarenex.bebasewithads.DataBinderMapperImpl();
        View bullet = LayoutInflater.from(context).inflate(R.layout.gdpr_bullet, null);
        try {
            // A gdpr_bullet view bound as gdpr_detailed fails, and the message quotes the tag
            // found.
            mapper.bindView(bullet, R.layout.gdpr_detailed);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for gdpr_detailed is invalid. Received: layout/gdpr_bullet_0", e.getMessage());
        }
        bullet.setTag(null);
        try {
            mapper.bindView(bullet, R.layout.gdpr_bullet);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // A layout this mapper does not know gives null.
        assertNull(mapper.bindView(bullet, R.layout.item_workout));
    }
}
