/*
 * Exercises the undo manager through a real specification. Each test loads tiny one-element
 * documents, setting a mark before each load that replaces existing content. It then checks the
 * root tag, the undo and redo counts, and the space-joined event types the listener collected.
 * JUnit builds a new instance for each test, so histories never carry over between tests.
 */
package com.qualara.vis.specification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.qualara.vis.exception.VisualizationRuntimeException;

import java.io.StringReader;

import org.junit.Before;
import org.junit.Test;

public class UndoManagerTest
{
    private VisualizationSpecification specification = new VisualizationSpecification();
    
    private UndoManager undoManager = new UndoManager();
    
    private String events = "";
    
    @Before
    public void attach()
    {
        specification.setUndoManager(undoManager);
        specification.addSpecificationChangeListener(event -> events += event.getType() + " ");
    }
    
    // Loads a document for each root, setting an undo mark first whenever there is content.
    private void load(String... roots) throws Exception
    {
        for (String root : roots)
        {
            if (specification.getDocument() != null)
            {
                undoManager.setUndoMark();
            }
            specification.setContent(new StringReader("<" + root + "/>"));
        }
    }
    
    // The content's root, the undo count and the redo count.
    private String state()
    {
        return specification.getDocument().getDocumentElement().getTagName() + " "
            + undoManager.getAvailableUndoCount() + " " + undoManager.getAvailableRedoCount();
    }
    
    @Test
    public void undoAndRedoWalkTheHistory() throws Exception
    {
        // The marks hold a (set before b) and b (set before c); each undo steps back one mark and
        // moves one count from undo to redo.
        load("a", "b", "c");
        undoManager.undoToMark();
        assertEquals("b 1 1", state());
        undoManager.undoToMark();
        assertEquals("a 0 2", state());
        undoManager.redoToMark();
        assertEquals("b 1 1", state());
        // The redo also reports its event type as undo.
        assertEquals("undo undo undo ", events);
    }
    
    @Test
    public void resetRestoresTheOldestMarkAndEmptiesTheHistory() throws Exception
    {
        load("a", "b", "c");
        undoManager.undoToMark();
        undoManager.reset();
        assertEquals("a 0 0", state());
        assertEquals("undo reset ", events);
    }
    
    @Test
    public void attachingToAnotherSpecificationEmptiesTheHistory() throws Exception
    {
        load("a", "b", "c");
        undoManager.undoToMark();
        new VisualizationSpecification().setUndoManager(undoManager);
        assertEquals("b 0 0", state());
    }
    
    @Test
    public void marksBeyondMaxSizeDropTheOldest() throws Exception
    {
        undoManager.setMaxSize(3);
        // Four marks are set, holding a to d; the cap of three drops a, so reset lands on b.
        load("a", "b", "c", "d", "e");
        assertEquals("e 3 0", state());
        undoManager.reset();
        assertEquals("b 0 0", state());
    }
    
    @Test
    public void failedResetKeepsTheHistory() throws Exception
    {
        // This mark is set before any content exists, so it is the one reset would restore; the
        // test expects reset to throw and to leave the content and counts as they were.
        undoManager.setUndoMark();
        load("a");
        try
        {
            undoManager.reset();
            fail();
        }
        catch (VisualizationRuntimeException e)
        {
            assertEquals("a 1 0", state());
        }
    }
}
