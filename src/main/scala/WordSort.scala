/*
 * Counts word frequencies in a text file with Spark and writes them out, most frequent first. The
 * input lines are split into words, blank pieces are dropped, and a count is summed per word. Each
 * (word, count) pair is swapped so the count becomes the sort key, then saved as "word @ count"
 * lines.
 */
import org.apache.spark.{SparkConf, SparkContext}
import org.apache.spark.SparkContext._
object WordSort {
  def main(args: Array[String]) {
    // Both the input path and the output directory are required, so fewer than two arguments stops
    // the program.
    if (args.length < 2) {
      println("Usage:SparkWordSort  " +
        "FileName and OutPut File dir ")
      System.exit(1)
    }

    val conf = new SparkConf().setAppName("Spark Exercise: Spark Version Word Sort Program")
    val sc = new SparkContext(conf)
    val textFile = sc.textFile(args(0))
    // Each split runs on every piece left by the one before it, so "a.b=c" ends as a, b, c.
    // sortByKey(false, 1) sorts in descending order into one partition, giving a single ordered
    // output file.
    textFile.flatMap(line => line.split(" "))
      .flatMap(line => line.split(">"))
      .flatMap(line => line.split("<"))
      .flatMap(line => line.split("\""))
      .flatMap(line => line.split("'"))
      .flatMap(line => line.split("\\."))
      .flatMap(line => line.split("\\n"))
      .flatMap(line => line.split("\ufffd"))
      .flatMap(line => line.split("="))
      .flatMap(line => line.split("\\)"))
      .flatMap(line => line.split("\\("))
      .flatMap(line => line.split("\\/"))
      .flatMap(line => line.split("-"))
      .flatMap(line => line.split("_"))
      .flatMap(line => line.split(":"))
      .flatMap(line => line.split("@"))
      .flatMap(line => line.split(";"))
      .flatMap(line => line.split("@"))
      .flatMap(line => line.split("#"))
      .flatMap(line => line.split(","))
      .filter(line => line != null && line.trim().length > 0)
      .map(word => (word, 1))
      .reduceByKey(_ + _)
      .map(pair => (pair._2, pair._1))
      .sortByKey(false, 1)
      .map(pair => pair._2 + " @ " + pair._1)
      .saveAsTextFile(args(1))
  }
}
