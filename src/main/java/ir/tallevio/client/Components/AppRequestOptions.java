package ir.tallevio.client.Components;

import android.graphics.Bitmap;

import com.bumptech.glide.i;
import com.bumptech.glide.load.c.a.j;
import com.bumptech.glide.load.g;
import com.bumptech.glide.load.h;
import com.bumptech.glide.load.l;

/**
 * Request options whose chained calls keep returning this type.
 */
public final class AppRequestOptions extends com.bumptech.glide.f.e implements Cloneable {

    /**
     * clone returns whatever a() returns, so callers get an AppRequestOptions rather than a plain
     * Object copy.
     */
    @Override
    public Object clone() {
        return a();
    }

    /**
     * Every override below only calls the superclass and casts the result. If the superclass
     * returns an object of another class, the cast throws ClassCastException.
     */
    @Override
    public final AppRequestOptions a() {
        return (AppRequestOptions) super.a();
    }

    @Override
    public final AppRequestOptions a(float value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public final AppRequestOptions a(int width, int height) {
        return (AppRequestOptions) super.a(width, height);
    }

    @Override
    public final AppRequestOptions a(com.bumptech.glide.f.e options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public final AppRequestOptions a(i value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public final AppRequestOptions a(j value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public final <T> AppRequestOptions a(h<T> option, T value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @Override
    public final AppRequestOptions a(l<Bitmap> value) {
        return (AppRequestOptions) super.a(value);
    }

    @Override
    public final AppRequestOptions a(boolean flag) {
        return (AppRequestOptions) super.a(flag);
    }

    /**
     * The b overloads follow the same pattern: the behaviour is the superclass's, and only the
     * declared return type changes so chains keep this type.
     */
    @Override
    public final AppRequestOptions b(com.bumptech.glide.load.engine.i value) {
        return (AppRequestOptions) super.b(value);
    }

    @Override
    public final AppRequestOptions b(g value) {
        return (AppRequestOptions) super.b(value);
    }

    @Override
    public final AppRequestOptions b(Class<?> resourceClass) {
        return (AppRequestOptions) super.b(resourceClass);
    }

    @Override
    public final AppRequestOptions b(boolean flag) {
        return (AppRequestOptions) super.b(flag);
    }

    @Override
    public final AppRequestOptions d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public final AppRequestOptions e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public final AppRequestOptions f() {
        return (AppRequestOptions) super.f();
    }

    @Override
    public final AppRequestOptions g() {
        return (AppRequestOptions) super.g();
    }

    @Override
    public final AppRequestOptions h() {
        return (AppRequestOptions) super.h();
    }
}
