import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.junit.Test;

public class SQL08Test {
	// The first run's DROP DATABASE fails on a fresh database, and the second prints only 1 to 3
	// again when DROP DATABASE cleared the first run's rows.
	@Test
	public void eachRunPrintsTheInsertedIds() throws Exception {
		new File("local.mv.db").delete();
		PrintStream out = System.out;
		try {
			for (int run = 0; run < 2; run++) {
				ByteArrayOutputStream printed = new ByteArrayOutputStream();
				System.setOut(new PrintStream(printed));
				SQL08.main(new String[0]);
				assertEquals(String.format("1%n2%n3%n"), printed.toString());
			}
		} finally {
			System.setOut(out);
		}
	}
}
