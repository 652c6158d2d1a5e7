/*
 * Builds a list of named openings from a fixed table of move strings, parsing each line into moves
 * for the program's engine. The table openingData pairs a display name with a move line written in
 * short numbered notation. loadOpenings walks the table in order and hands each line to
 * MoveParser.parse with a fresh Board and ParserState, then wraps the result, the name and the raw
 * text in a ParsedOpening. The static initializer runs once, when the class is first used, and
 * sets up three local arrays of move lines written as comma-separated from-to square pairs. Calls
 * to loadOpenings share no state except the openingData array they read.
 */
package app.chess.openings;

import app.chess.model.Opening;
import app.engine.logic.Board;
import lib.base.board.core.engine.notation.MoveParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the opening table and its loader as static members, so no instance is needed: callers use
 * OpeningBook.loadOpenings() and OpeningBook.openingData directly.
 */
public class OpeningBook {

    /**
     * Returns one Opening per row of openingData, in row order. The whole table is parsed again on
     * every call, so each call yields a new list and new parsed objects rather than a cached copy.
     * A failed parse is reported by printing its stack trace and does not stop the loop, so the
     * remaining rows are still processed.
     */
    public static List<Opening> loadOpenings() {
        // ArrayList keeps insertion order, so index i of the result lines up with openingData[i].
        // The caller receives this list and may modify it.
        List<Opening> openings = new ArrayList<>();
        // The array is read when the method runs, so any change made to openingData before the
        // call shows up in the result. A null row would throw a NullPointerException outside the
        // try and end the method.
        for (String[] row : openingData) {
            // Starting at null means that when the parse or the ParsedOpening constructor throws,
            // the value added below is null, so the list still gets an entry for that row.
            Opening opening = null;
            // Each row must have at least two elements. Index 0 is the display name, holding a
            // guillemet-quoted Russian name and a double-quoted English name separated by a
            // semicolon; index 1 is the move line. These reads sit outside the try, so a shorter
            // row throws ArrayIndexOutOfBoundsException to the caller instead of being skipped.
            // For the "Stake" row, name is the whole string «Кол»;"Stake" and notation is "1. cd4
            // ba5 2. dc5"; the name is not split here.
            String name = row[0], notation = row[1];
            // Only Exception and its subclasses are caught; an Error thrown while parsing still
            // escapes and aborts the whole load.
            try {
                // Each row gets its own Board and ParserState, so moves parsed for one opening
                // never carry over into the next. The raw notation is passed along with the parsed
                // result, keeping the text exactly as written in the table. That includes
                // irregular spacing such as "2.ba3" or a trailing space, which reaches
                // MoveParser.parse unchanged.
                opening = new ParsedOpening(name, MoveParser.parse(notation, new ParserState(new Board())), notation);
            } catch (Exception e) {e.printStackTrace();}
            openings.add(opening);
        }
        // With an empty openingData the loop body never runs and an empty list is returned.
        return openings;
    }

    // [name, representation]
    public static String[][] openingData = {
            { "«Атака шашки g5»;\"Checker g5 Attack\"", "1. cd4 fg5 2. gh4" },
            { "«Вилочка»;\"Fork\"", "1. cd4 de5 2. gf4" },
            { "«Гибельное начало»;\"Fatal Opening\"", "1. cd4 fe5 2. d:f6 g:e5 3. ab4" },
            { "«Городская партия»;\"City Game\"", "1. cd4 dc5 2. bc3 fg5 3. cb4" },
            { "«Двойная игра Бодянского»;\"Bodiansky's Double Game\"", "1. ab4 hg5 2. gh4 gf4 3. e:g5 bc5" },
            { "«Двойной кол»;\"Double Stake\"", "1. cd4 ba5 2. dc5 d:b4 3. a:c5 fg5 4. bc3 gf6 5. gh4 gf4 6. e:g5 h:f4" },
            { "«Жертва Кукуева» I;\"Kukuev's Sacrifice\" I", "1. cd4 fg5 2. dc5 db4 3. ac5 bd4 4. ec5 gf4 5. ge5 cb6" },
            { "«Жертва Кукуева» II;\"Kukuev's Sacrifice\" II", "1. cb4 fg5 2. bc5 bd4 3. ec5 db4 4. ac5 gf4 5. ge5 cb6" },
            { "«Жертва Кукуева» III;\"Kukuev's Sacrifice\" III", "1. ed4 ba5 2. de5 fd4 3. ce5 df4 4. ge5 ab4 5. ac5 cb6" },
            { "«Жертва Кукуева» IV;\"Kukuev's Sacrifice\" IV", "1. ed4 ba5 2. de5 df4 3. ge5 fd4 4. ce5 ab4 5. ac5 cb6" },
            { "«Жертва Кукуева» V;\"Kukuev's Sacrifice\" V", "1. cb4 fe5 2. bc5 d:b4 3. a:c5 b:d4 4. e:c5 ef4 5. g:e5 cb6" },
            { "«Жертва Кукуева» VI;\"Kukuev's Sacrifice\" VI", "1. cb4 fe5 2. bc5 b:d4 3. e:c5 d:b4 4. a:c5 ef4 5. g:e5 cb6" },
            { "«Жертва Мазурка» I;\"Mazurka's Sacrifice\" I", "1. cd4 dc5 2. gf4 cd6 3. de5" },
            { "«Жертва Мазурка» II;\"Mazurka's Sacrifice\" II", "1. cd4 dc5 2. gf4 cd6 3. fe5" },
            { "«Жертва Шошина — Харьянова»;\"Shoshin-Haryanov Sacrifice\"", "1. gh4 fe5 2. ed4 ef6 3. de3 hg5 4. ed2 ba5 5. fg3" },
            { "«Защита Святого — Коршунова»;\"St. Korshunov Defense\"", "1. cd4 fg5 2. bc3 gh4 3. cb4 de5 4. df6 eg5" },
            { "«Защита Сокова»;\"Sokov Defense\"", "1. cd4 fg5 2. bc3 ef6 3. gh4 de7" },
            { "«Защита Чайковского»;\"Tchaikovsky Defense\"", "1. cb4 de5 2. ba5 fg5" },
            { "«Игра Блиндера»;\"Blinder's Game\"", "1. cb4 fg5 2. dc3" },
            { "«Игра Боброва»;\"Bobrov's Game\"", "1. ef4 fg5 2. de3" },
            { "«Игра Бодянского»;\"Bodiansky's Game\"", "1. ab4 ba5 2.ba3" },
            { "«Игра Вертмана»;\"Wertman's Game\"", "1. cb4 de5 2. ba5 bc5 3. ef4 ed6 4. bc3 fg5 5. cb4 g:e3" },
            { "«Игра Дьячкова»;\"Dyachkov's Game\"", "1. cd4 fg5 2. bc3 gf6 3. cb4 b:c5 4. d:b6" },
            { "«Игра Каулена»;\"Kaulen's Game\"", "1. gf4 fe5 2. hg3" },
            { "«Игра Когана»;\"Kogan's Game\"", "1. cd4 fg5 2. bc3 gh4 3. cb4 de5 4. d:f6 g:e5" },
            { "«Игра Матасова — Петрова»;\"Matasov-Petrov Game\"", "1. ef4 fg5 2. fe5 d:f4 3. g:e5" },
            { "«Игра Медкова»;\"Medkov's Game\"", "1. cd4 fg5 2. bc3 gf6 3. ab2 dc5 4. gh4" },
            { "«Игра Петрова»;\"Petrov's Game\"", "1. gh4 ba5" },
            { "«Игра Рамма — Цукерника»;\"Ramm-Tsukernik Game\"", "1. cd4 fg5 2. gf4 gf6 3. bc3 gh4 4. fg5" },
            { "«Игра Романычева»;\"Romanychev's Game\"", "1. cd4 fe5 2. d:f6 e:g5" },
            { "«Игра Филиппова»;\"Philipov's Game\"", "1. ed4 hg5 2. gh4" },
            { "«Игра Филиппова — Блиндера»;\"Philipov-Blinder Game\"", "1. ed4 fg5 2. cb4 dc5 3. b:d6" },
            { "«Игра Шмульяна»;\"Shmulyan's Game\"", "1. ef4 fg5 2. cb4" },
            { "«Киевская защита»;\"Kyiv Defense\"", "1. cd4 fg5 2. bc3 gh4 3.cb4 hg5" },
            { "«Киевский кол»;\"Kyiv Stake\"", "1. cd4 fg5 2. bc3 gh4 3. cb4 hg5 4. bc5 d:b4 5. a:c5 cd6" },
            { "«Классический косяк»;\"Classic Blunder\"", "1. cb4 fg5 2. gf4 gf6 3. bc3 bc5 4. ba5 gh4" },
            { "«Кол»;\"Stake\"", "1. cd4 ba5 2. dc5" },
            { "«Кол — угловик»;\"Stake-Corner\"", "1. cd4 ba5 2. dc5 d:b4 3. a:c5 fg5 4. bc3 gf6 5. gf4 gh4 6. cd4 fg5 7. cb6 a:c5 8. d:b6" },
            { "«Косяк»;\"Blunder\"", "1. cb4 fg5 2. gf4 gf6 3. bc3 bc5" },
            { "«Косяк Перельмана»;\"Perelman's Blunder\"", "1. cb4 fg5 2. gf4 gf6 3. bc3 bc5 4. ba5 gh4 5. cb4 fg5" },
            { "«Косяк Саргина»;\"Sargin's Blunder\"", "1. cb4 bc5 2. bc3 fg5 3. cd4 gf6 4. db6 ac5" },
            { "«Косяк Селезнёва»;\"Seleznov's Blunder\"", "1. cb4 fg5 2. gf4 gf6 3. bc3 bc5 4. ba5 cb4 5. ac5 db4" },
            { "«Косяк с разменом на g5»;\"Blunder with Exchange on g5\"", "1. cb4 fg5 2. gf4 gf6 3. bc3 gh4 4. fg5 hf4 5. eg5" },
            { "«Ленинградская защита»;\"Leningrad Defense\"", "1.cd4 fg5 2. bc3 gh4 3. cb4 ba5 4. dc5" },
            { "«Начало Ивашко» I;\"Ivashko's Opening\" I", "1. cd4 fg5 2. dc3" },
            { "«Начало Ивашко» II;\"Ivashko's Opening\" II", "1. ed4 fg5 2. de3" },
            { "«Новое начало»;\"New Beginning\"", "1. cd4 bc5 2. d:b6 a:c5" },
            { "«Новоленинградская защита»;\"Novoleningrad Defense\"", "1. cd4 fg5 2. bc3 gh4 3. cb4 gf6 4. dc5" },
            { "«Обратная вилочка»;\"Reverse Fork\"", "1. gf4 fe5 2. cd4" },
            { "«Обратная городская партия» I;\"Reverse City Game\" I", "1. cb4 fe5 2. ef4 gf6 3. ba5 fg5 4. bc3 g:e3 5. d:f4" },
            { "«Обратная городская партия» II;\"Reverse City Game\" II", "1. cb4 fe5 2. ef4 ef6 3. ba5 fg5 4. bc3 g:e3 5. d:f4" },
            { "«Обратная игра Бодянского»;\"Reverse Bodiansky's Game\"", "1. cd4 hg5 2. gh4" },
            { "«Обратная игра Дьячкова» I;\"Reverse Dyachkov's Game\" I", "1. cb4 fg5 2. gf4 gf6 3. bc3 fe5 4. ab2 e:g3" },
            { "«Обратная игра Дьячкова» II;\"Reverse Dyachkov's Game\" II", "1. cb4 fg5 2. gf4 gf6 3. bc3 fe5 4. ba5 e:g3" },
            { "«Обратная старая партия»;\"Reverse Old Game\"", "1. cb4 fe5 2. ef4 gf6 3. de3" },
            { "«Обратный кол»;\"Reverse Stake\"", "1. cb4 fe5 2. gh4 ef4 3. e:g5 h:f4" },
            { "«Обратный кол — угловик»;\"Reverse Stake-Corner\"", "1. cb4 fe5 2. gh4 ef4 3. e:g5 h:f4 4. ba5 gf6 5. bc3 hg7 6. cb4" },
            { "«Обратный косяк»;\"Reverse Blunder\"", "1. cb4 fg5 2. gf4 gf6 3. bc3 fe5 4. ab2" },
            { "«Обратный отыгрыш»;\"Reverse Counter Fork\"", "1. gf4 fe5 2. fg3 gf6 3. gh4 eg3 4.hf2" },
            { "«Обратный перекрёсток»;\"Reverse Crossroads\"", "1. cd4 de5 2. bc3 ed6 3. gh4" },
            { "«Обратный тычок»;\"Reverse Puncture\"", "1. cb4 fg5 2. bc3 gf4" },
            { "«Отказанная городская партия»;\"Refused City Game\"", "1. cd4 dc5 2. dc3 fg5 3. gh4 gf4 4. e:g5 h:f4 5. fg3 c:e3 6. g:e5 bc5 7. ed6 c:e5 8. cd4 e:c3" },
            { "«Отказанная игра Бодянского» I;\"Refused Bodiansky's Game\" I", "1. ab4 fe5" },
            { "«Отказанная игра Бодянского» II;\"Refused Bodiansky's Game\" II", "1. ab4 hg5" },
            { "«Отказанная игра Бодянского» III;\"Refused Bodiansky's Game\" III", "1. ab4 bc5" },
            { "«Отказанная игра Каулена» I;\"Refused Kaulen's Game\" I", "1. gf4 dc5" },
            { "«Отказанная игра Каулена» II;\"Refused Kaulen's Game\" II", "1. gf4 ba5" },
            { "«Отказанная игра Петрова» I;\"Refused Petrov's Game\" I", "1. gh4 fe5" },
            { "«Отказанная игра Петрова» II;\"Refused Petrov's Game\" II", "1. gh4 fg5" },
            { "«Отказанная игра Петрова» III;\"Refused Petrov's Game\" III", "1. gh4 bc5" },
            { "«Отказанная игра Филиппова» I;\"Refused Philipov's Game\" I", "1. ed4 dc5 2. fe3" },
            { "«Отказанная игра Филиппова» II;\"Refused Philipov's Game\" II", "1. ed4 fe5 2. d:f6 g:e5" },
            { "«Отказанная игра Филиппова» III;\"Refused Philipov's Game\" III", "1. ed4 fg5 2. cb4" },
            { "«Отказанная игра Филиппова» IV;\"Refused Philipov's Game\" IV", "1. ed4 fg5 2. de3" },
            { "«Отказанная игра Филиппова» V;\"Refused Philipov's Game\" V", "1. ed4 fg5 2. fe3" },
            { "«Отказанная игра Филиппова» VI;\"Refused Philipov's Game\" VI", "1. ed4 fg5 2. gh4" },
            { "«Отказанная обратная городская партия»;\"Refused Reverse City Game\"", "1. cb4 fe5 2. ef4 ba5" },
            { "«Отказанная обратная игра Бодянского» I;\"Refused Reverse Bodiansky's Game\" I", "1. cd4 hg5 2. bc3" },
            { "«Отказанная обратная игра Бодянского» II;\"Refused Reverse Bodiansky's Game\" II", "1. cd4 hg5 2. gf4" },
            { "«Отказанная обратная игра Бодянского» III;\"Refused Reverse Bodiansky's Game\" III", "1. cd4 hg5 2. bc3" },
            { "«Отказанная обратная игра Бодянского» IV;\"Refused Reverse Bodiansky's Game\" IV", "1. cd4 hg5 2. gf4" },
            { "«Отказанный кол» I;\"Refused Stake\" I", "1. cd4 ba5 2. bc3" },
            { "«Отказанный кол» II;\"Refused Stake\" II", "1. cd4 ba5 2. gf4" },
            { "«Отказанный кол» III;\"Refused Stake\" III", "1. cd4 ba5 2. ef4" },
            { "«Отказанный косяк» I;\"Refused Fork\" I", "1.cb4 fg5 2.gf4 gf6 3.bc3 de5" },
            { "«Отказанный косяк» II;\"Refused Fork\" II", "1.cb4 fg5 2.gf4 gf6 3.bc3 dc5 " },
            { "«Отказанный косяк Блиндера»;\"Blinder's Refused Fork\"", "1. cb4 fg5 2. gf4 gf6 3. bc3 de5 4. f:d6 c:e5 5. ba5 gf4 6. a:c7 d:b6 7. e:g5 h:f4" },
            { "«Отказанный косяк Саргина»;\"Sargin's Refused Fork\"", "1. cb4 bc5 2. bc3 fg5 3. cd4 gf4" },
            { "«Отказанный косяк Сокова» I;\"Sokov's Refused Fork\" I", "1. cb4 fg5 2. gf4 gf6 3. bc3 de5 4. f:d6 c:e5 " },
            { "«Отказанный косяк Сокова» II;\"Sokov's Refused Fork\" II", "1. cb4 fg5 2. gf4 de5 3. fd6 ce5" },
            { "«Отказанный косяк Сокова» III;\"Sokov's Refused Fork\" III", "1. cb4 fg5 2. gf4 de5 3. fd6 ce5 4. bc5 b:d4 5. e:c5 ed6 6. c:e7 f:d6" },
            { "«Отказанный обратный перекрёсток» I;\"Refused Reverse Crossroads\" I", "1. cd4 de5 2. bc3 ed6 3. gh4 hg5" },
            { "«Отказанный обратный перекрёсток» II;\"Refused Reverse Crossroads\" II", "1. cd4 de5 2. bc3 ed6 3. gh4 fe7" },
            { "«Отказанный отыгрыш»;\"Refused Counter Puncture\"", "1. cd4 dc5 2. bc3 cd6 3. cb4 fe5 4. d:f6 g:e5" },
            { "«Отказанный отыгрыш Иванова»;\"Refused Ivanov's Counterplay\"", "1. cd4 dc5 2. bc3 cd6 3. cb4 fe5 4. d:f6 g:e5 5. ba5 hg7 6. a:c7 d:b6" },
            { "«Отказанный перекрёсток» I;\"Refused Crossroads\" I", "1. cd4 de5 2. bc3 ed6 3. gh4 hg5" },
            { "«Отказанный перекрёсток» II;\"Refused Crossroads\" II", "1. cd4 de5 2. bc3 ed6 3. gh4 fe7" },
            { "«Отказанный центральный тычок»;\"Refused Central Puncture\"", "1. gf4 fg5 2. cd4 gf6 3. hg3 ba5" },
            { "«Отыгрыш»;\"Counterplay\"", "1. cd4 dc5 2. bc3 cd6 3. cb4 ba5 4. d:b6 a:c7" },
            { "«Перекрёсток»;\"Crossroads\"", "1. cd4 de5 2. bc3 ed6" },
            { "«Слепая партия» I;\"Blind Game I\"", "1. cb4 de5 2. ba5 bc5 3. ef4 ed6 4. bc3 fg5 5. fe3 gh4 6. gf2" },
            { "«Слепая партия» II;\"Blind Game II\"", "1. cb4 fe5 2. ef4 ef6 3. ba5 fg5 4. fe3 gh4 5. gf2" },
            { "«Старая партия»;\"Old Game\"", "1. cd4 dc5 2. bc3 ed6" },
            { "«Тычок»;\"Puncture\"", "1. cb4 fg5 2. bc5" },
            { "«Харьковское начало»;\"Kharkov Opening\"", "1. cb4 bc5 2. gh4 fe5 3. hg5 h:f4 4. e:g5 gh6 5. fe3 h:f4 6. e:g5 hg7 7. gh6 " },
            { "«Центральная партия»;\"Central Game\"", "1. cd4 fg5 2. gf4 gf6 3. bc3 hg7" },
            { "«Центральный тычок»;\"Central Puncture\"", "1. gf4 fg5 2. cd4 gf6 3. hg3 gh4 4. dc5 d:b4 5. a:c5 b:d4 6. e:c5" },
            { "«Челябинский косяк»;\"Chelyabinsk Blunder\"", "1. cb4 fg5 2. bc3 gh4 3. ef4" }
    };

    static {
        // Each entry is a whole line whose moves are four-character from-and-to squares separated
        // by commas, and every entry's first move starts from a square on row 3. For example,
        // "c3d4,b6c5,d4b6,a7c5" is the same line as the "New Beginning" row "1. cd4 bc5 2. d:b6
        // a:c5". The jump d4b6 covers two diagonal steps, which the table form marks with a colon
        // instead. Entries can repeat exactly, as the two "c3d4,d6e5,b2c3,e7d6,g3h4,h6g5" lines
        // do.
        String[] additionalData = {                 "c3b4,b6c5,b2c3,f6g5,c3d4,g7f6,d4b6,a7c5",
                    "c3b4,f6e5,g3h4,e5f4,e3g5,h6f4",
                    "c3b4,f6g5,g3f4,g7f6,b2c3,d6c5",
                    "c3b4,f6g5,g3f4,g7f6,b2c3,f6e5,a1b2",
                    "c3b4,f6g5,g3f4,g7f6,b2c3,g5h4,f4g5,h6f4,e3g5",
                    "c3d4,b6a5,e3f4",
                    "c3d4,b6a5,d4c5,d6b4,a3c5,f6g5,b2c3,g7f6,g3f4,g5h4,c3d4,f6g5,c5b6,a7c5,d4b6",
                    "c3d4,b6c5,d4b6,a7c5",
                    "c3d4,d6c5,b2c3,c7d6,c3b4,f6e5,d4f6,g7e5,b4a5,h8g7,a5c7,d8b6",
                    "c3d4,d6e5,b2c3,e7d6,g3h4,h6g5",
                    "c3d4,d6e5,b2c3,e7d6,g3h4,h6g5",
                    "c3d4,d6e5,b2c3,e7d6",
                    "c3d4,d6e5,g3f4",
                    "c3d4,f6e5,d4f6,e7g5",
                    "c3d4,f6g5,b2c3,e7f6,g3h4,d8e7",
                    "c3d4,f6g5,b2c3,g5h4,c3b4,g7f6,d4c5",
                    "c3d4,f6g5,b2c3,g5h4,c3b4,h6g5,b4c5,d6b4,a3c5,c7d6",
                    "c3d4,f6g5,b2c3,g5h4,c3b4,h6g5",
                    "c3d4,f6g5,d2c3",
                    "g3f4,d6c5",
                    "g3f4,f6g5,c3d4,g7f6,h2g3,b6a5" };

        // Uses the same comma-separated square-pair format. Entries range from two moves, such as
        // "g3h4,b6a5", which matches the "Petrov's Game" row "1. gh4 ba5", to long lines such as
        // the sixteen-move one matching "Refused City Game". Some entries repeat exactly, such as
        // the two "c3d4,d6e5,b2c3,e7d6,g3h4,f8e7" lines, and nothing in this block merges them.
        String[] additionalViewData = {                 "a3b4,b6a5,b2a3",
                    "a3b4,b6c5",
                    "a3b4,f6e5",
                    "a3b4,h6g5,g3h4,g5f4,e3g5,b6c5",
                    "a3b4,h6g5",
                    "c3b4,b6c5,b2c3,f6g5,c3d4,g5f4",
                    "c3b4,b6c5,g3h4,f6e5,h4g5,h6f4,e3g5,g7h6,f2e3,h6f4,e3g5,h8g7,g5h6",
                    "c3b4,f6e5,b4c5,b6d4,e3c5,d6b4,a3c5,e5f4,g3e5,c7b6",
                    "c3b4,f6e5,e3f4,b6a5",
                    "c3b4,f6e5,e3f4,e7f6,b4a5,f6g5,b2c3,g5e3,d2f4",
                    "c3b4,f6e5,e3f4,g7f6,b4a5,f6g5,b2c3,g5e3,d2f4",
                    "c3b4,f6g5,b2c3,g5f4",
                    "c3b4,f6g5,b2c3,g5h4,e3f4",
                    "c3b4,f6g5,d2c3",
                    "c3b4,f6g5,g3f4,d6e5,f4d6,c7e5,b4c5,b6d4,e3c5,e7d6,c5e7,f8d6",
                    "c3b4,f6g5,g3f4,d6e5,f4d6,c7e5",
                    "c3b4,f6g5,g3f4,g7f6,b2c3,b6c5,b4a5,c5b4,a3c5,d6b4",
                    "c3b4,f6g5,g3f4,g7f6,b2c3,b6c5,b4a5,g5h4",
                    "c3b4,f6g5,g3f4,g7f6,b2c3,b6c5",
                    "c3b4,f6g5,g3f4,g7f6,b2c3,d6e5,f4d6,c7e5,b4a5,g5f4,a5c7,d8b6,e3g5,h6f4",
                    "c3b4,f6g5,g3f4,g7f6,b2c3,d6e5,f4d6,c7e5",
                    "c3b4,f6g5,g3f4,g7f6,b2c3,d6e5",
                    "c3b4,f6g5,g3f4,g7f6,b2c3,f6e5,a1b2,e5g3",
                    "c3d4,b6a5,d4c5,d6b4,a3c5,f6g5,b2c3,g7f6,g3f4,g5h4,c3d4,f6g5,c5b6,a7c5,d4b6",
                    "c3d4,b6a5,d4c5,d6b4,a3c5,f6g5,b2c3,g7f6,g3f4,g5h4,c3d4,f6g5,c5b6,a7c5,d4b6,a5b4,b6a7,b4a3",
                    "c3d4,b6a5,d4c5,d6b4,a3c5,f6g5,b2c3,g7f6,g3f4,g5h4,c3d4,f6g5,c5b6,a7c5,d4b6,e7d6",
                    "c3d4,b6a5,d4c5,d6b4,a3c5,f6g5,b2c3,g7f6,g3f4,g5h4,c3d4,f6g5,c5b6,a7c5,d4b6,c7d6",
                    "c3d4,b6a5,d4c5,d6b4,a3c5,f6g5,b2c3,g7f6,c3d4,c7b6",
                    "c3d4,b6a5,d4c5,d6b4,a3c5,f6g5,b2c3,g7f6,g3h4,g5f4,e3g5,h6f4",
                    "c3d4,b6a5,d4c5",
                    "c3d4,b6a5,g3f4",
                    "c3d4,d6c5,b2c3,c7d6,c3b4,b6a5,d4b6,a5c7",
                    "c3d4,d6c5,b2c3,c7d6,c3b4,f6e5,d4f6,g7e5",
                    "c3d4,d6c5,b2c3,e7d6",
                    "c3d4,d6c5,b2c3,f6g5,c3b4",
                    "c3d4,d6c5,d2c3,f6g5,g3h4,g5f4,e3g5,h6f4,f2g3,c5e3,g3e5,b6c5,e5d6,c7e5,c3d4,e5c3",
                    "c3d4,d6e5,b2c3,e7d6,g3h4,f8e7",
                    "c3d4,d6e5,b2c3,e7d6,g3h4,f8e7",
                    "c3d4,d6e5,b2c3,e7d6,g3h4",
                    "c3d4,f6e5,d4f6,g7e5,a3b4",
                    "c3d4,f6g5,b2c3,g5h4,c3b4,b6a5,d4c5",
                    "c3d4,f6g5,b2c3,g5h4,c3b4,d6e5,d4f6,e7g5",
                    "c3d4,f6g5,b2c3,g5h4,c3b4,d6e5,d4f6,g7e5",
                    "c3d4,f6g5,b2c3,g7f6,a1b2,d6c5,g3h4",
                    "c3d4,f6g5,b2c3,g7f6,c3b4,b6c5,d4b6",
                    "c3d4,h6g5,b2c3",
                    "c3d4,h6g5,g3f4",
                    "c3d4,h6g5,g3h4",
                    "e3d4,b6a5,d4e5,d6f4,g3e5,f6d4,c3e5,a5b4,a3c5,c7b6",
                    "e3d4,b6a5,d4e5,f6d4,c3e5,d6f4,g3e5,a5b4,a3c5,c7b6",
                    "e3d4,d6c5,f2e3",
                    "e3d4,f6e5,d4f6,g7e5",
                    "e3d4,f6g5,c3b4,d6c5,b4d6",
                    "e3d4,f6g5,c3b4",
                    "e3d4,f6g5,d2e3",
                    "e3d4,f6g5,d2e3",
                    "e3d4,h6g5,g3h4",
                    "e3f4,f6g5,c3b4",
                    "g3f4,b6a5",
                    "g3f4,f6e5,c3d4",
                    "g3f4,f6e5,f2g3,g7f6,g3h4,e5g3,h4f2",
                    "g3f4,f6e5,h2g3",
                    "g3f4,f6g5,c3d4,g7f6,h2g3,g5h4,d4c5,d6b4,a3c5,b6d4,e3c5",
                    "g3h4,b6a5",
                    "g3h4,b6c5",
                    "g3h4,f6e5",
                    "g3h4,f6g5" };

        // Same format again. "c3b4,f6g5,b4c5" is the "Puncture" row "1. cb4 fg5 2. bc5" spelled
        // out square by square. It shows how a two-letter table move such as "bc5" expands to its
        // full starting square, here b4, because the earlier move cb4 placed a piece there.
        String[] additionalRepresentation = {     "c3b4,d6e5,b4a5,b6c5,e3f4,e7d6,b2c3,f6g5,c3b4,g5e3",
                    "c3b4,d6e5,b4a5,b6c5,e3f4,e7d6,b2c3,f6g5,f2e3,g5h4,g1f2",
                    "c3b4,d6e5,b4a5,f6g5",
                    "c3b4,f6e5,e3f4,e7f6,b4a5,f6g5,f2e3,g5h4,g1f2",
                    "c3b4,f6e5,e3f4,g7f6,d2e3",
                    "c3b4,f6e5,g3h4,e5f4,e3g5,h6f4,b4a5,g7f6,b2c3,h8g7,c3b4",
                    "c3b4,f6g5,b4c5",
                    "c3b4,f6g5,g3f4,g7f6,b2c3,b6c5,b4a5,g5h4,c3b4,f6g5",
                    "c3b4,f6g5,g3f4,g7f6,b2c3,f6e5,b4a5,e5g3",
                    "c3d4,b6a5,b2c3",
                    "c3d4,d6c5,g3f4,c7d6,d4e5",
                    "c3d4,d6c5,g3f4,c7d6,f4e5",
                    "c3d4,f6g5,g3f4,g7f6,b2c3,g5h4,f4g5",
                    "c3d4,f6g5,g3f4,g7f6,b2c3,h8g7",
                    "c3d4,f6g5,g3h4",
                    "c3d4,h6g5,b2c3",
                    "c3d4,h6g5,g3f4",
                    "e3d4,f6g5,f2e3",
                    "e3d4,f6g5,g3h4",
                    "e3f4,f6g5,d2e3",
                    "e3f4,f6g5,f4e5,d6f4,g3e5",
                    "g3h4,f6e5,e3d4,e7f6,d2e3,h6g5,e1d2,b6a5,f2g3" };
    }
}
