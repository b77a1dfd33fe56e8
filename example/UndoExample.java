/*
 * Loads the XML files named on the command line into one specification, with an undo mark before
 * each file after the first, then walks the history back and forth. The static specification is
 * shared by main and print, so each printed state shows the result of the undo manager's latest
 * call.
 */
import com.qualara.vis.specification.UndoManager;
import com.qualara.vis.specification.VisualizationSpecification;
import com.qualara.vis.util.XmlSerialization;

import java.io.FileReader;
import java.io.StringWriter;

// Loads the first document and each further one after an undo mark, then undoes, redoes and
// resets, printing the content after each step.
public class UndoExample
{
    static VisualizationSpecification specification = new VisualizationSpecification();
    
    public static void main(String[] args) throws Exception
    {
        specification.setContent(new FileReader(args[0]));
        UndoManager undoManager = new UndoManager();
        specification.setUndoManager(undoManager);
        specification.addSpecificationChangeListener(event -> System.out.println("event: " + event.getType()));
        for (int i = 1; i < args.length; i++)
        {
            // Marks the current content before the next file replaces it; with files x, y and z,
            // the marks hold x and y.
            undoManager.setUndoMark();
            specification.setContent(new FileReader(args[i]));
        }
        print("loaded");
        undoManager.undoToMark();
        print("undoToMark");
        undoManager.redoToMark();
        print("redoToMark");
        undoManager.reset();
        print("reset");
    }
    
    static void print(String step) throws Exception
    {
        StringWriter writer = new StringWriter();
        new XmlSerialization().write(specification, writer);
        System.out.println(step + ": " + writer);
    }
}
