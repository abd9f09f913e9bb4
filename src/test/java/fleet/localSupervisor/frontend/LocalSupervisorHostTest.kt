/*
 * Runs the example host twice against a shell-script launcher that logs its arguments. It then
 * checks that two ships were launched with different workspace ids, and that a run with no
 * arguments throws IllegalArgumentException.
 */
package fleet.localSupervisor.frontend

import java.nio.file.Files
import main
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class LocalSupervisorHostTest {

    @Test
    fun eachRunLaunchesAShipForANewWorkspace() {
        val dir = Files.createTempDirectory("ships")
        // Kotlin fills in $dir here, while the escaped \$1 and \$2 reach the shell unchanged. Each
        // launch therefore appends one line with both arguments to dir/ships.
        val launcher = Files.writeString(dir.resolve("launcher"), "#!/bin/sh\necho \"\$1 \$2\" >> '$dir/ships'\n")

        repeat(2) { main(arrayOf("$launcher")) }
        assertThrows(IllegalArgumentException::class.java) { main(arrayOf()) }
        // Launched ships are child processes that are not waited on. Joining each child makes the
        // ships file complete before it is read.
        ProcessHandle.current().children().forEach { it.onExit().join() }

        assertTrue(Files.isExecutable(launcher))
        val ships = Files.readAllLines(dir.resolve("ships"))
        assertEquals(2, ships.size)
        assertNotEquals(ships[0], ships[1])
        // Each line must be the descriptor "ship" followed by a 36-character id made of hex digits
        // and dashes.
        ships.forEach { assertTrue(it, it.matches(Regex("ship [0-9a-f-]{36}"))) }
    }
}
