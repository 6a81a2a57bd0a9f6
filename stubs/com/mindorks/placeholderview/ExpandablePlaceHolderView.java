// Stand-in for the PlaceHolderView library's ExpandablePlaceHolderView (not served): a vertical list that inflates each added item's @Layout, binds its @View fields and calls its @Resolve methods; a @Parent item shows the items added after it only while open (a tap opens or closes it, calling @Expand or @Collapse; @SingleTop keeps one open).
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import e.j.a.m.c_2;
import e.j.a.m.g_2;
import e.j.a.m.h_2;
import e.j.a.m.i.b_2;
import e.j.a.m.i.d_2;
import e.j.a.m.i.f_2;

/**
 * Extends LinearLayout, so every added item's view is inflated and kept at once; the library's
 * view is a RecyclerView that recycles item views.
 */
public class ExpandablePlaceHolderView extends LinearLayout {

    /** The view adapter; c(item) is addView(item). */
    public final Adapter t1 = new Adapter();

    private final List<Section> sections = new ArrayList<>();

    public ExpandablePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        sections.clear();
    }

    public final class Adapter {
        public void c(Object item) {
            Class<?> type = item.getClass();
            View view = LayoutInflater.from(getContext()).inflate(type.getAnnotation(c_2.class).value(),
                    ExpandablePlaceHolderView.this, false);
            try {
                for (Field field : type.getDeclaredFields()) {
                    h_2 bound = field.getAnnotation(h_2.class);
                    if (bound != null) {
                        field.setAccessible(true);
                        field.set(item, view.findViewById(bound.value()));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            call(item, g_2.class);
            if (type.isAnnotationPresent(d_2.class)) {
                Section section = new Section(item);
                sections.add(section);
                view.setOnClickListener(v -> toggle(section));
            } else if (!sections.isEmpty()) {
                Section section = sections.get(sections.size() - 1);
                section.children.add(view);
                view.setVisibility(section.open ? VISIBLE : GONE);
            }
            addView(view);
        }
    }

    private void toggle(Section section) {
        if (section.open) {
            show(section, false);
            return;
        }
        if (section.item.getClass().isAnnotationPresent(f_2.class)) {
            for (Section other : sections) {
                if (other.open) {
                    show(other, false);
                }
            }
        }
        show(section, true);
    }

    private static void show(Section section, boolean open) {
        section.open = open;
        for (View child : section.children) {
            child.setVisibility(open ? VISIBLE : GONE);
        }
        call(section.item, open ? e.j.a.m.i.c_2.class : b_2.class);
    }

    private static void call(Object item, Class<? extends Annotation> marker) {
        try {
            for (Method method : item.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(marker)) {
                    method.setAccessible(true);
                    method.invoke(item);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Section {
        final Object item;
        final List<View> children = new ArrayList<>();
        boolean open;

        Section(Object item) {
            this.item = item;
        }
    }
}
