/*
 * Builds the AppComponent graph by hand from a root component, a config whose base interceptors
 * yield one marker object, host info and a view module. It then checks that every public field is
 * set and each entry point returns non-null. It also checks that the router is the same instance
 * on repeated calls, and that its items merge the marker, the route provider's item and the
 * service provider's set.
 */
package app.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import hosting.HostInfo;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {
    @Test
    public void graphBuildsAndEveryEntryPointGivesItsType() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ParentComponent config = new ParentComponent(context);
        Object interceptor = new Object();
        // The base interceptors supply only this one object, so finding it in the router's items
        // proves they were merged in.
        config.baseInterceptors = () -> Collections.singleton(interceptor);
        AppComponent graph = new AppComponent(new RootComponent(), config,
                new HostInfo(new HostDescriptor(), new HostSpec(), "host"), new ViewModule(context));

        // getFields reflects only public fields, declared or inherited; a null one fails with the
        // field's name as the message.
        for (Field field : AppComponent.class.getFields()) {
            assertNotNull(field.getName(), field.get(graph));
        }
        assertNotNull(graph.buildViewHost());
        assertNotNull(graph.createTaskComponent());
        assertNotNull(graph.createSessionComponent());
        assertNotNull(graph.getLogger());
        assertNotNull(graph.getStore());
        assertNotNull(graph.getRepository());
        assertNotNull(graph.createViewModel());
        assertNotNull(graph.collectModules());

        InterceptorSet router = graph.getRouter();
        // Two calls give the same set, so the router is held once per graph rather than built on
        // each call.
        assertSame(router, graph.getRouter());
        assertTrue(router.items.contains(interceptor));
        assertTrue(router.items.contains(graph.routeProvider.get()));
        assertTrue(router.items.containsAll((Set) graph.serviceProvider.get()));
    }
}
