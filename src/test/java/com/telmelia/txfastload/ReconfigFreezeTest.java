/*
 * Runs Knot.main with eleven frame lines on standard input, captures what it prints, and checks
 * each frame's call count: 4 when all four counted calls run, and 1 where the woven mixins skip
 * calls.
 */
package com.telmelia.txfastload;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import launch.Knot;
import org.junit.Test;

public class ReconfigFreezeTest {

    @Test
    public void skipsFrameCallsOnlyWhileReconfiguring() throws Exception {
        String frames = "title\nreconfig\nreconfig level\nreconfig overlay\nreconfig\nlevel\nreconfig\n\nreconfig\ntitle\nreconfig\n";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setIn(new ByteArrayInputStream(frames.getBytes()));
        System.setOut(new PrintStream(out));
        Knot.main(new String[0]);
        System.setOut(console);
        // Each "N calls run" line becomes "N ". For example, a bare reconfig frame prints 1 after
        // a title frame, but prints 4 after "reconfig overlay" or after an empty line.
        assertEquals("4 1 1 4 4 4 1 4 4 4 1", out.toString().replace(" calls run\n", " ").trim());
    }
}
