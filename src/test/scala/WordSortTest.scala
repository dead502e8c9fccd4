/*
 * Runs WordSort.main on a temporary text file under a local Spark master and checks that its
 * single output part file lists each word with its count, highest count first.
 */
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test
import scala.collection.JavaConverters._

class WordSortTest {
  @Test def countsWordsAndSortsByCountDescending(): Unit = {
    val dir = Files.createTempDirectory("wordsort")
    val input = dir.resolve("in.txt")
    // Punctuation such as commas, brackets, semicolons, '@' and quotes must split words for
    // "spark" to reach 4.
    Files.write(input, "spark,spark (spark) = <spark>\nhadoop.hadoop;;hadoop\nscala@'scala'\nmaven".getBytes)
    // Set before main, since SparkConf reads spark.* system properties when it is created.
    System.setProperty("spark.master", "local")
    WordSort.main(Array(input.toString, dir.resolve("out").toString))
    // Distinct counts (4, 3, 2, 1) give one unambiguous order.
    assertEquals(Seq("spark @ 4", "hadoop @ 3", "scala @ 2", "maven @ 1"),
      Files.readAllLines(dir.resolve("out/part-00000")).asScala)
  }
}
