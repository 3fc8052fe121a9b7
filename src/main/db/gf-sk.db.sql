-- Asset gf-sk.db of GfDatabaseSk (Room version 1).
-- categories_sk / messages_sk: the tables AppDaoSk reads (entities CategoryModelSk, MessageModelSk).
CREATE TABLE `categories_sk` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `messages_sk` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Sk reads and copyDatabase updates `messages(msg_id, favorite)`: a view over messages_sk
-- whose updates go to messages_sk. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `cat_id` AS `cat_id` FROM `messages_sk`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `messages_sk` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO categories_sk VALUES(1, 'Ľúbostné správy', 'Love Messages');
INSERT INTO categories_sk VALUES(2, 'Dobré ráno', 'Good Morning Messages');
INSERT INTO categories_sk VALUES(3, 'Chýbaš mi', 'Miss You Messages');
INSERT INTO messages_sk VALUES(1, 'Ľúbim ťa viac, ako dokážu povedať slová.', 0, 1);
INSERT INTO messages_sk VALUES(2, 'Si celý môj svet.', 0, 1);
INSERT INTO messages_sk VALUES(3, 'Každá chvíľa s tebou je dar.', 0, 1);
INSERT INTO messages_sk VALUES(4, 'Moje srdce patrí navždy tebe.', 0, 1);
INSERT INTO messages_sk VALUES(5, 'Dobré ráno, láska! Pekný deň.', 0, 2);
INSERT INTO messages_sk VALUES(6, 'Zobuď sa, slniečko. Myslím na teba.', 0, 2);
INSERT INTO messages_sk VALUES(7, 'Veľmi mi chýbaš.', 0, 3);
INSERT INTO messages_sk VALUES(8, 'Každý deň bez teba je dlhý.', 0, 3);
PRAGMA user_version = 1;
