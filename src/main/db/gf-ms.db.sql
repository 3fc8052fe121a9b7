-- Asset gf-ms.db of GfDatabaseMs (Room version 2).
-- category_ms / msgs_ms: the tables AppDaoMs reads (entities CategoryModelMs, MessageModelMs).
CREATE TABLE `category_ms` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_ms` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Ms reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_ms
-- whose updates go to msgs_ms. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_ms`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_ms` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_ms VALUES(1, 'Mesej Cinta', 'Love Messages');
INSERT INTO category_ms VALUES(2, 'Selamat Pagi', 'Good Morning Messages');
INSERT INTO category_ms VALUES(3, 'Rindu Kamu', 'Miss You Messages');
INSERT INTO msgs_ms VALUES(1, 'Aku cinta kamu lebih daripada yang boleh diungkapkan dengan kata-kata.', 0, 1);
INSERT INTO msgs_ms VALUES(2, 'Kamulah seluruh duniaku.', 0, 1);
INSERT INTO msgs_ms VALUES(3, 'Setiap detik bersamamu adalah hadiah.', 0, 1);
INSERT INTO msgs_ms VALUES(4, 'Hatiku milikmu selamanya.', 0, 1);
INSERT INTO msgs_ms VALUES(5, 'Selamat pagi, sayang! Semoga harimu indah.', 0, 2);
INSERT INTO msgs_ms VALUES(6, 'Bangunlah, matahariku. Aku sedang memikirkanmu.', 0, 2);
INSERT INTO msgs_ms VALUES(7, 'Aku sangat rindu padamu.', 0, 3);
INSERT INTO msgs_ms VALUES(8, 'Setiap hari tanpamu terasa panjang.', 0, 3);
PRAGMA user_version = 2;
