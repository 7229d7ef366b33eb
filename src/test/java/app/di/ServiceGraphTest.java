/*
 * Builds a ServiceGraph from a ModuleGraph whose primary listeners yield one marker object. It
 * checks that each public field and entry point is non-null and that the session is the same
 * instance on repeated calls. It then checks that the primary listener set joins the marker, the
 * presenter and the provided items.
 */
package app.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import host.HostContext;
import request.RequestModule;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Set;

import org.junit.Test;

public class ServiceGraphTest {
    @Test
    public void graphBuildsAndEveryEntryPointGivesItsType() throws Exception {
        ModuleGraph modules = new ModuleGraph();
        Object listener = new Object();
        modules.primaryListeners = () -> Collections.singleton(listener);
        ServiceGraph graph = new ServiceGraph(new ParentGraph(), modules, new RequestModule(), new HostContext(),
                new PlatformModule());

        for (Field field : ServiceGraph.class.getFields()) {
            assertNotNull(field.getName(), field.get(graph));
        }
        assertNotNull(graph.getRoot());
        assertNotNull(graph.createSummary());
        assertNotNull(graph.createSpec());
        assertSame(graph.getSession(), graph.getSession());

        // The provider's value is cast to PrimaryListeners to reach its items set; raw Set types
        // are used because the element types differ.
        Set primary = ((PrimaryListeners) graph.primaryListenersProvider.get()).items;
        assertTrue(primary.contains(listener));
        assertTrue(primary.contains(graph.presenterProvider.get()));
        assertTrue(primary.containsAll((Set) graph.itemsProvider.get()));
    }
}
