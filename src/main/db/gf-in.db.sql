-- Asset gf-in.db of GfDatabaseIn (Room version 2).
-- category_in / msgs_in: the tables AppDaoIn reads (entities CategoryModelIn, MessageModelIn).
CREATE TABLE `category_in` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_in` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_In reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_in
-- whose updates go to msgs_in. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_in`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_in` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_in VALUES(1, 'Pesan Cinta', 'Love Messages');
INSERT INTO category_in VALUES(2, 'Selamat Pagi', 'Good Morning Messages');
INSERT INTO category_in VALUES(3, 'Aku Rindu Kamu', 'Miss You Messages');
INSERT INTO msgs_in VALUES(1, 'Aku mencintaimu lebih dari yang bisa diungkapkan kata-kata.', 0, 1);
INSERT INTO msgs_in VALUES(2, 'Kamu adalah seluruh duniaku.', 0, 1);
INSERT INTO msgs_in VALUES(3, 'Setiap saat bersamamu adalah hadiah.', 0, 1);
INSERT INTO msgs_in VALUES(4, 'Hatiku milikmu selamanya.', 0, 1);
INSERT INTO msgs_in VALUES(5, 'Selamat pagi, sayang! Semoga harimu indah.', 0, 2);
INSERT INTO msgs_in VALUES(6, 'Bangunlah, mentariku. Aku sedang memikirkanmu.', 0, 2);
INSERT INTO msgs_in VALUES(7, 'Aku sangat merindukanmu.', 0, 3);
INSERT INTO msgs_in VALUES(8, 'Setiap hari tanpamu terasa panjang.', 0, 3);
PRAGMA user_version = 2;
