package com.zalratec.zhendu.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.zalratec.zhendu.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PresenterFactoriesTest {

    @Test
    public void eachFactoryBuildsNewInjectedPresenterFromProvided() throws Exception {
        final BookApi api = new BookApi();
        final Context context = RuntimeEnvironment.getApplication();
        final List<Object> injected = new ArrayList<>();
        MembersInjector<Object> injector = injected::add;
        Provider<BookApi> apis = () -> api;
        Provider<Context> contexts = () -> context;
        String[] names = new File(BookHelpPresenter_Factory.class.getResource("BookHelpPresenter_Factory.class").toURI()).getParentFile()
                .list((dir, name) -> name.endsWith("_Factory.class"));
        assertEquals(24, names.length);
        for (String name : names) {
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            Method create = Arrays.stream(type.getMethods()).filter(m -> m.getName().equals("create")).findFirst().get();
            Factory<?> factory = (Factory<?>) (create.getParameterCount() == 3
                    ? create.invoke(null, injector, contexts, apis) : create.invoke(null, injector, apis));
            Object first = factory.get(), second = factory.get();
            assertNotSame(first, second);
            assertSame(second, injected.get(injected.size() - 1));
            assertSame(first, injected.get(injected.size() - 2));
            for (Field f : first.getClass().getDeclaredFields()) {
                f.setAccessible(true);
                assertSame(name, f.getType() == Context.class ? context : api, f.get(first));
            }
        }
    }
}
