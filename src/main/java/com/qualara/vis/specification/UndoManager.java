/*
 * Keeps a bounded history of a visualization specification as serialized XML strings so edits can
 * be undone and redone. A caller records the current state with setUndoMark before changing the
 * specification. undoToMark saves the current state onto the redo list and restores the newest
 * undo snapshot, and redoToMark does the reverse. Both lists act as stacks with the newest entry
 * at the end. setTarget must bind a specification before undo, redo or reset run, since each of
 * them reads that field.
 */
package com.qualara.vis.specification;

import com.qualara.vis.exception.VisualizationRuntimeException;
import com.qualara.vis.util.Copyright;
import com.qualara.vis.util.XmlSerialization;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.LinkedList;

@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Visualization Platform\r\n\r\n(C) Copyright IBM Corp. 2003, 2011\r\n\r\nUS Government Users Restricted Rights - Use, duplication or\r\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\r\n\r\n")
public class UndoManager
{
    /**
     * Snapshots ordered oldest first: the last element is what undoToMark restores, and the first
     * is what reset restores.
     */
    private LinkedList<String> undoStack = new LinkedList<String>();
    
    /**
     * Grows only in undoToMark and is never capped by maxSize.
     */
    private LinkedList<String> redoStack = new LinkedList<String>();
    
    @SuppressWarnings("unused")
    private boolean enabled = true;
    
    private VisualizationSpecification specification;
    
    private XmlSerialization serialization = new XmlSerialization();
    
    /**
     * Applied only when setUndoMark next runs, so lowering it through setMaxSize trims nothing
     * until then.
     */
    private int maxSize = 20;
    
    public int getAvailableUndoCount()
    {
        return undoStack.size();
    }
    
    public int getMaxSize()
    {
        return maxSize;
    }
    
    public void setMaxSize(int maxSize)
    {
        this.maxSize = maxSize;
    }
    
    public int getAvailableRedoCount()
    {
        return redoStack.size();
    }
    
    public synchronized void undoToMark()
    {
        if (!undoStack.isEmpty()) 
        {
            // The current state is pushed before the restore is attempted, so the redo stack keeps
            // this entry even if setContent throws.
            redoStack.addLast(serialize());
            
            String snapshot = undoStack.removeLast();
            
            try
            {
                specification.setContent(new StringReader(snapshot));
                specification.fireSpecificationChangedEvent(new SpecificationChangeEvent(this,"undo"));
            }
            catch (Exception e)
            {
                // Checked failures from parsing or listeners surface as an unchecked exception.
                throw new VisualizationRuntimeException(e);
            }
        }
    }
    
    // Restores the oldest recorded state and discards all undo/redo history.
    public synchronized void reset()
    {
        if(!undoStack.isEmpty())
        {
            // After trimming this is the oldest kept mark, not necessarily the first one recorded:
            // with maxSize 20 and 25 marks, reset returns to the sixth.
            String snapshot = undoStack.getFirst();
            try
            {
                specification.setContent(new StringReader(snapshot));
                specification.fireSpecificationChangedEvent(new SpecificationChangeEvent(this,"reset"));    
            }
            catch (Exception e)
            {
                throw new VisualizationRuntimeException(e);
            }
            // The stacks are cleared only after the restore succeeds. If setContent throws, the
            // whole history remains.
            undoStack.clear();
            redoStack.clear();
        }
        
    }
    
    // Returns null if the specification cannot be serialized.
    private String serialize()
    {
        try
        {
            
            StringWriter writer = new StringWriter();
            serialization.write(specification,writer);
            return writer.getBuffer().toString();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public synchronized void redoToMark()
    {
        if (!redoStack.isEmpty()) 
        {
            // Push the current state onto the undo stack first so this redo can itself be undone.
            setUndoMark();
            
            String snapshot = redoStack.removeLast();
            try
            {
                specification.setContent(new StringReader(snapshot));
                specification.fireSpecificationChangedEvent(new SpecificationChangeEvent(this,"undo"));
            }
            catch (Exception e)
            {
                throw new VisualizationRuntimeException(e);
            }
        }
    }
    
    public synchronized void setUndoMark()
    {
        // Records the current state as the newest undo point, dropping the oldest while more than
        // maxSize are kept, and leaves the redo stack as it is.
        undoStack.addLast(serialize());
        // Example: with maxSize 20, the 21st mark triggers one removeFirst; with maxSize 0 every
        // new mark is dropped at once.
        while (undoStack.size() > maxSize)
        {
            undoStack.removeFirst();
        }
    }
    
    /**
     * Clearing both stacks keeps snapshots of a previous specification from being applied to the
     * new one.
     */
    void setTarget(VisualizationSpecification specification)
    {
        this.specification = specification;
        undoStack.clear();
        redoStack.clear();
    }
    
    VisualizationSpecification getTarget()
    {
        return specification;
    }
}
